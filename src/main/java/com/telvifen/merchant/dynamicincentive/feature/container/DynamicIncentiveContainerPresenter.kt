/*
 * Drives the incentive container screen, which switches between the current incentive and the list
 * of previous ones. Init loads the challenge history in the presenter's scope and records whether
 * any history exists. The two open-click events first track the click and then switch the state,
 * reusing that recorded flag so the achievements entry keeps the same visibility on both tabs.
 * BackClick only emits the GoBack effect.
 */
package com.telvifen.merchant.dynamicincentive.feature.container

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengesHistoryUseCase
import com.telvifen.merchant.dynamicincentive.tracking.trackAchievementsClick
import com.telvifen.merchant.dynamicincentive.tracking.trackCurrentIncentiveClick
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class DynamicIncentiveContainerPresenter(
    private val getDynamicIncentiveChallengesHistory: GetDynamicIncentiveChallengesHistoryUseCase,
    private val tracker: AppTracker,
) : StateHandler<DynamicIncentiveContainerScreenState, DynamicIncentiveContainerSideEffect>(DynamicIncentiveContainerScreenState.initial),
    EventHandler<DynamicIncentiveContainerViewEvent> {

    /**
     * Stays false until Init's history load succeeds, so clicks handled before then, or after a
     * failed load, produce states with false.
     */
    private var hasPreviousAchievements: Boolean = false

    override fun onEvent(event: DynamicIncentiveContainerViewEvent) {
        when (event) {
            DynamicIncentiveContainerViewEvent.Init -> {

                // Launched so onEvent returns at once. When the load succeeds it sets the
                // current-incentive state, even if a click has opened the achievements tab in the
                // meantime.
                scope.launch {
                    init()
                }
            }
            DynamicIncentiveContainerViewEvent.CurrentIncentiveOpenClick -> {
                tracker.trackCurrentIncentiveClick()
                updateState(
                    DynamicIncentiveContainerScreenState.CurrentDynamicIncentive(
                        hasPreviousAchievements
                    )
                )
            }
            DynamicIncentiveContainerViewEvent.AchievementsOpenClick -> {
                tracker.trackAchievementsClick()
                updateState(
                    DynamicIncentiveContainerScreenState.PreviousDynamicIncentives(
                        hasPreviousAchievements
                    )
                )
            }

            DynamicIncentiveContainerViewEvent.BackClick -> {
                tryEmitEffect(DynamicIncentiveContainerSideEffect.GoBack)
            }
        }
    }

    private suspend fun init() {
        try {
            val challengesHistoryResponse = getDynamicIncentiveChallengesHistory()
            // A history of three challenges gives true and an empty one gives false. On success
            // the screen lands on the current-incentive tab.
            hasPreviousAchievements = challengesHistoryResponse.isNotEmpty()
            updateState(
                DynamicIncentiveContainerScreenState.CurrentDynamicIncentive(hasPreviousAchievements)
            )
        } catch (e: Exception) {
            // Failures are ignored; the current state is kept.
        }
    }
}
