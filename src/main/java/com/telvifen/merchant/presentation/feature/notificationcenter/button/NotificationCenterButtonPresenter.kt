/*
 * Drives the notification centre button from two view events. Init sets visibility from the
 * feature flag and, when the flag is on, collects the to-read count in the presenter scope,
 * turning it into a badge. Click records whether a badge was showing, then emits the navigation
 * effect. Each Init event starts another collector.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.button

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.notificationcenter.domain.interactors.GetNotificationsToReadCountUseCase
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackButtonClick
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The button shows only while the notification centre is enabled; its badge follows the count of
 * notifications to read.
 */
class NotificationCenterButtonPresenter(
    private val appTracker: AppTracker,
    private val featureManager: FeatureManager,
    private val getNotificationsToReadCount: GetNotificationsToReadCountUseCase,
) : StateHandler<NotificationCenterButtonViewState, NotificationCenterButtonSideEffect>(
    NotificationCenterButtonViewState.initial
),
    EventHandler<NotificationCenterButtonViewEvent> {

    override fun onEvent(event: NotificationCenterButtonViewEvent) {
        when (event) {
            NotificationCenterButtonViewEvent.Init -> onInit()
            NotificationCenterButtonViewEvent.Click -> onClick()
        }
    }

    private fun onInit() {
        updateState(state.value.copy(isButtonVisible = featureManager.isNotificationCenterEnabled))
        // When the flag is off, no collector starts and the badge keeps its previous value, which
        // is Hidden in the initial state.
        if (!featureManager.isNotificationCenterEnabled) return
        scope.launch {
            // For example, counts 0, 3 and 5 give Hidden, Visible and Visible; any positive count
            // gives the same badge, which carries no number.
            getNotificationsToReadCount().collect { count ->
                val badge = if (count > 0) {
                    NotificationCenterButtonViewState.Badge.Visible
                } else {
                    NotificationCenterButtonViewState.Badge.Hidden
                }
                updateState(state.value.copy(badge = badge))
            }
        }
    }

    private fun onClick() {
        // Tracking runs before the effect and reads the badge as it is at the moment of the click.
        appTracker.trackButtonClick(
            hasNotificationsToRead = state.value.badge == NotificationCenterButtonViewState.Badge.Visible,
        )
        tryEmitEffect(NotificationCenterButtonSideEffect.GoToNotificationCenter)
    }
}
