/*
 * Renders the dynamic incentive screen from a presenter and its observed state, inside a modal
 * bottom sheet that holds the questionnaire. On first composition the screen sends Init to the
 * presenter. The main column picks one composable per screen state variant and passes
 * presenter::onEvent down so those screens can report events back. The sheet starts hidden: an
 * OpenFeedback side effect shows it, and a questionnaire that fails or is submitted hides it
 * again, with submission also re-sending Init. Showing and hiding suspend, so they run in a
 * coroutine scope remembered across recompositions.
 */
package com.telvifen.merchant.feature.dynamicincentive.ComposableSingletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentivePresenter
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveSideEffect
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveViewEvent
import com.telvifen.merchant.feature.dynamicincentive.Loading
import com.telvifen.merchant.feature.dynamicincentive.Questionnaire
import com.telvifen.merchant.feature.dynamicincentive.states.Active
import com.telvifen.merchant.feature.dynamicincentive.states.Declined
import com.telvifen.merchant.feature.dynamicincentive.states.EndedWithFailure
import com.telvifen.merchant.feature.dynamicincentive.states.EndedWithSuccess
import com.telvifen.merchant.feature.dynamicincentive.states.Expired
import com.telvifen.merchant.feature.dynamicincentive.states.Offer
import com.telvifen.merchant.feature.dynamicincentive.states.StayTuned

import kotlinx.coroutines.launch

object CurrentDynamicIncentiveKt {

    /**
     * Takes the presenter and a Compose State, and reads state.value inside, so the screen
     * recomposes whenever the presenter publishes a new screen state.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda-1`: @Composable (DynamicIncentivePresenter, State<DynamicIncentiveScreenState>) -> Unit =
        { presenter, state ->
            LaunchOnce {
                // Init is the event that starts the presenter, and it is sent again after a
                // questionnaire submission further down.
                presenter.onEvent(DynamicIncentiveViewEvent.Init)
            }
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            val coroutineScope = rememberCoroutineScope()
            ModalBottomSheetLayout(
                sheetState = sheetState,
                modifier = Modifier.fillMaxSize(),
                sheetContent = {
                    DSTheme {
                        // The challenge id is read from the current state each time the sheet
                        // content recomposes, so the questionnaire follows the latest challenge.
                        Questionnaire(
                            state.value.challengeId,
                            onQuestionnaireFailed = {
                                coroutineScope.launch {
                                    // hide() is a suspending call, so it runs in the remembered
                                    // scope. On failure the sheet only closes and nothing is
                                    // reloaded.
                                    sheetState.hide()
                                }
                            },
                            onQuestionnaireSubmitted = {
                                coroutineScope.launch {
                                    // After hiding, the same Init event used on first composition
                                    // is sent again, so the presenter runs its start-up handling
                                    // once more.
                                    sheetState.hide()
                                }
                                presenter.onEvent(DynamicIncentiveViewEvent.Init)
                            },
                        )
                    }
                },
            ) {
                // The screen body fills the area behind the sheet and scrolls vertically, with
                // 20dp of padding on every side.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Binding state.value to a local lets each is-branch smart-cast and pass the
                    // typed variant to its screen composable.
                    when (val screenState = state.value) {
                        // StayTuned and Loading are matched by equality, not by type, and their
                        // composables take neither state nor an event callback.
                        DynamicIncentiveScreenState.StayTuned -> StayTuned()
                        DynamicIncentiveScreenState.Loading -> Loading()
                        is DynamicIncentiveScreenState.Offer -> Offer(
                            presenter::onEvent,
                            screenState,
                        )

                        is DynamicIncentiveScreenState.Active -> Active(
                            screenState,
                            presenter::onEvent,
                        )

                        is DynamicIncentiveScreenState.EndedWithSuccess -> EndedWithSuccess(
                            presenter::onEvent,
                            screenState,
                        )

                        is DynamicIncentiveScreenState.EndedWithFailure -> EndedWithFailure(
                            presenter::onEvent,
                            screenState,
                        )

                        is DynamicIncentiveScreenState.Declined -> Declined(
                            screenState,
                            presenter::onEvent,
                        )

                        is DynamicIncentiveScreenState.Expired -> Expired(screenState)
                    }
                }
            }
            presenter.onSideEffect {
                // OpenFeedback is the only side effect handled here, and its only job is to open
                // the questionnaire sheet.
                when (it) {
                    DynamicIncentiveSideEffect.OpenFeedback -> {
                        coroutineScope.launch {
                            // show() suspends while the sheet animates open, so it is launched
                            // rather than called directly.
                            sheetState.show()
                        }
                    }
                }
            }
        }
}
