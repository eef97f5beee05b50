/*
 * Loads challenge history for the achievements screen and turns it into screen state. An Init
 * event runs init in the handler's scope. It fetches the history through the use case, maps each
 * entry with toPresentation, and publishes Content. If either the fetch or the mapping throws, it
 * publishes Error instead.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengesHistoryUseCase
import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory
import com.telvifen.merchant.dynamicincentive.feature.achievements.mapper.toPresentation
import kotlinx.coroutines.launch

class DynamicIncentiveAchievementsPresenter(private val getDynamicIncentiveChallengesHistory: GetDynamicIncentiveChallengesHistoryUseCase) :
  StateHandler<DynamicIncentiveAchievementsScreenState, DynamicIncentiveAchievementsSideEffect>(
    DynamicIncentiveAchievementsScreenState.initial),
  EventHandler<DynamicIncentiveAchievementsViewEvent> {

  override fun onEvent(event: DynamicIncentiveAchievementsViewEvent) {
    when (event) {
      // Each Init launches a separate load coroutine.
      DynamicIncentiveAchievementsViewEvent.Init -> scope.launch { init() }
    }
  }

  private suspend fun init() {
    var model: List<ChallengeHistory>
    try {
      model = getDynamicIncentiveChallengesHistory()
    } catch (e: Exception) {
      updateState(DynamicIncentiveAchievementsScreenState.Error)
      // Returning here stops the mapping from running on a fetch that failed.
      return
    }
    // Mapping is guarded on its own, so a single bad history entry turns the whole screen into
    // Error rather than showing a partial list.
    try {
      val presentationModel = model.map { it.toPresentation() }
      updateState(
        DynamicIncentiveAchievementsScreenState.Content(presentationModel))
    } catch (e: Exception) {
      updateState(DynamicIncentiveAchievementsScreenState.Error)
    }
  }
}
