/*
 * Draws the incentive program screen and connects it to its presenter. IncentiveProgramScreen gets
 * the presenter, collects its state, sends Init and turns side effects into navigation or an
 * opened bottom sheet. IncentiveProgramScreenContent draws only from the state it is given and
 * reports every user action back as a view event. The bottom sheet state is shared between them:
 * the outer function opens the sheet, and the content function picks what the sheet holds from
 * state.bottomSheetContent. A preview draws the content from a fixed sample state.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramScreenState.BottomSheetContent
import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramScreenState.TabContent
import kotlinx.coroutines.launch

@Composable
fun IncentiveProgramScreen(navController: NavController) {
    val presenter = rememberInstance<IncentiveProgramPresenter>()
    // This is set on every recomposition, but rememberCoroutineScope returns the same scope each
    // time and cancels it when this composable leaves the composition.
    presenter.scope = rememberCoroutineScope()
    // The screen recomposes whenever the presenter's state flow emits a new value.
    val state = presenter.state.collectAsState()
    LaunchOnce { presenter.onEvent(IncentiveProgramViewEvent.Init) }

    // The sheet starts hidden. Only the side-effect handler below opens it, and this function
    // never hides it.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() suspends while the sheet animates, so it is launched in a scope tied to this
    // composition.
    val coroutineScope = rememberCoroutineScope()
    DSTheme {
        IncentiveProgramScreenContent(state.value, presenter::onEvent, modalSheetState)
    }

    presenter.onSideEffect {
        when (it) {
            IncentiveProgramSideEffect.GoBack -> navController.popBackStack()
            // Both effects open the same sheet. What it shows comes from state.bottomSheetContent,
            // so the presenter must set that field before the sheet has anything to display.
            IncentiveProgramSideEffect.ShowLevelDetails, IncentiveProgramSideEffect.ShowBonusDetails -> {
                coroutineScope.launch { modalSheetState.show() }
            }
        }
    }
}

/**
 * Everything drawn comes from state, and every click goes out through onEvent. The lint
 * suppression covers the Scaffold content lambda, which does not use its padding parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun IncentiveProgramScreenContent(
    state: IncentiveProgramScreenState,
    onEvent: (IncentiveProgramViewEvent) -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // Only the top corners are rounded, which suits a sheet that rises from the bottom edge.
    val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    // If bottomSheetContent is neither LevelDetails nor BonusDetails, the sheet composes nothing,
    // so opening it then shows an empty sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            when (state.bottomSheetContent) {
                BottomSheetContent.LevelDetails -> {
                    IncentiveProgramLevelsSheetContent(state.levels)
                }
                BottomSheetContent.BonusDetails -> {
                    IncentiveMultiplierLevelsSheetContent(state.bonusLevels, state.calculationDate)
                }
                else -> { // no content
                }
            }
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
    ) {
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back icon does not pop navigation itself. It sends BackButtonClicked,
                    // and navigation happens only when the presenter answers with the GoBack side
                    // effect.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { onEvent(IncentiveProgramViewEvent.BackButtonClicked) }
                            .padding(8.dp),
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(state.programName, style = DSTheme.typography.body1.bold)
                }
            },
        ) {
            // While loading, the loading screen replaces the header, the tabs and the tab body.
            if (state.isLoading) {
                ComposeLoadingScreen()
            } else {
                Column(
                    modifier = Modifier.background(DSTheme.colors.main.primary).fillMaxHeight().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header is disabled only for a challenge that has not started. For
                    // example, an active Profit tab or a started challenge gives true.
                    val isChallengeStarted = state.activeTab !is TabContent.Challenge.NotStarted
                    IncentiveProgramHeader(
                        isEnabled = isChallengeStarted,
                        level = state.level,
                        profitPerOrder = state.profitPerDeliveredOrder,
                        renewalDate = state.renewalDate,
                        selectedTab = state.selectedTab,
                        onTabSelected = { onEvent(IncentiveProgramViewEvent.TabClicked(it)) },
                        areTabsVisible = state.areTabsVisible,
                    )
                    // selectedTab chooses which body is drawn, while activeTab carries that body's
                    // data. The two are separate fields and are read separately here.
                    when (state.selectedTab) {
                        IncentiveProgramTab.Challenge -> {
                            IncentiveProgramLevelsContent(
                                modifier = Modifier.padding(horizontal = 22.dp, vertical = 32.dp),
                                state = state,
                                onLevelDetailsClicked = { onEvent(IncentiveProgramViewEvent.LevelDetailsClicked) },
                                onBonusDetailsClicked = { onEvent(IncentiveProgramViewEvent.BonusDetailsClicked) },
                            )
                        }

                        // If activeTab is not TabContent.Profit, the safe cast yields null and
                        // nothing is drawn under the header.
                        IncentiveProgramTab.Profit -> {
                            (state.activeTab as? TabContent.Profit)?.let {
                                // The multiplier, reachable multiplier, delivery rate and expected
                                // profit come from the Profit tab data. The eligible rate,
                                // calculation date and button visibility come from the screen-wide
                                // state. The multiplier button sends the same BonusDetailsClicked
                                // event as the challenge tab's bonus button.
                                IncentiveProgramProfitDetailsContent(
                                    currentBonusMultiplier = it.multiplier,
                                    nextBonusMultiplier = it.reachableMultiplier,
                                    currentDeliveryRate = it.deliveryRate,
                                    eligibleDeliveryRate = state.eligibleDeliveryRate,
                                    reward = it.expectedProfit,
                                    deliveryCalculationDate = state.calculationDate,
                                    onMultiplierLevelsClicked = { onEvent(IncentiveProgramViewEvent.BonusDetailsClicked) },
                                    isMultiplierButtonVisible = state.isMultiplierButtonVisible,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview starts from Initial and overrides only the display strings, the level and the sheet
 * choice. Every other field, including isLoading, keeps its Initial value, and isLoading decides
 * whether the preview shows the content or the loading screen.
 */
@Preview
@Composable
private fun PreviewIncentiveProgramScreen() {
    DSTheme {
        // The sheet starts hidden, so the bonus details sheet is composed but not visible until
        // the sheet state is changed.
        IncentiveProgramScreenContent(
            state = IncentiveProgramScreenState.Initial.copy(
                programName = "برنامج المكافآت",
                renewalDate = "30 أبريل 2022",
                bottomSheetContent = BottomSheetContent.BonusDetails,
                level = "17",
                profitPerDeliveredOrder = "18.5",
                calculationDate = "30 أبريل 2022",
            ),
            onEvent = {
            },
            sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }
}
