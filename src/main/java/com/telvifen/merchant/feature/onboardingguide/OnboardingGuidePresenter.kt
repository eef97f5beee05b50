/*
 * Runs the onboarding guide screen, starting from OnboardingGuideViewState.Initial. onEvent tracks
 * each event and moves the current step index through updateState. On the last step it marks the
 * user onboarded and then emits GoToHome.
 */
package com.telvifen.merchant.feature.onboardingguide

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.feature.onboardingguide.tracking.trackBackClick
import com.telvifen.merchant.feature.onboardingguide.tracking.trackNextClick
import com.telvifen.merchant.feature.onboardingguide.tracking.trackScreenView
import com.telvifen.merchant.onboarding.domain.interactor.SetUserIsOnboardedUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnboardingGuidePresenter(
    private val appTracker: AppTracker,
    private val setUserIsOnboarded: SetUserIsOnboardedUseCase
) : StateHandler<OnboardingGuideViewState, OnboardingGuideSideEffect>(OnboardingGuideViewState.Initial),
    EventHandler<OnboardingGuideViewEvent> {

    /**
     * Kept so that repeated Next taps on the last step cannot launch a second finish while one is
     * still running.
     */
    private var finishJob: Job? = null

    override fun onEvent(event: OnboardingGuideViewEvent) {
        when (event) {
            is OnboardingGuideViewEvent.Init -> {
                appTracker.trackScreenView()
            }

            OnboardingGuideViewEvent.NextClick -> {
                val currentState = state.value
                val currentStep = currentState.currentStep
                // Tracked with the index before it changes, so the event names the step the user
                // is leaving.
                appTracker.trackNextClick(currentStep)
                if (currentState.isTheLastStep(currentStep)) {
                    if (finishJob?.isActive == true) return
                    finishJob = scope.launch {
                        // Runs before GoToHome is emitted, so if it throws, navigation never
                        // happens.
                        setUserIsOnboarded()
                        emitEffect(OnboardingGuideSideEffect.GoToHome)
                    }
                } else {
                    updateState(state.value.copy(currentStep = currentStep + 1))
                }
            }

            OnboardingGuideViewEvent.BackClick -> {
                val currentState = state.value
                val currentStep = currentState.currentStep
                appTracker.trackBackClick(currentStep)
                // On the first step, Back is still tracked but changes nothing.
                if (!currentState.isTheFirstStep(currentStep)) {
                    updateState(state.value.copy(currentStep = currentStep - 1))
                }
            }
        }
    }
}

/**
 * Both checks compare the step at that index rather than the index itself, so they rely on First
 * and Fifth being at the ends of the list. An index outside steps throws.
 */
private fun OnboardingGuideViewState.isTheFirstStep(currentStep: Int) =
    steps[currentStep] == OnboardingGuideViewState.Step.First

private fun OnboardingGuideViewState.isTheLastStep(currentStep: Int) =
    steps[currentStep] == OnboardingGuideViewState.Step.Fifth
