/*
 * Tracks onboarding screen views and Skip and Next clicks through AppTracker, and stores that the
 * user finished onboarding. A skip click is tracked first and then takes the same finish path.
 * Finishing runs the property setter on the IO scheduler and reports loading, error or completion
 * to the screen state on the main scheduler.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.completable.threadLocal
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker

@Deprecated("Use OnboardingPresenter instead")
class OnboardingViewModel(private val onboardingUserPropertySetter: OnboardingUserPropertySetter,
                          private val trackingManager: AppTracker): BaseViewModel<OnboardingViewState>(OnboardingViewState()) {

  private fun trackSkipClick() {
    trackingManager.trackSkipClick()
  }

  fun onSkipClick() {
    trackSkipClick()
    userHasFinishedOnboarding()
  }

  /**
   * The tracker receives pageNumber plus one, so a pageNumber of 0 is reported as 1.
   */
  fun trackNextClick(pageNumber:Int) {
    // increment position number
    trackingManager.trackNextClick(pageNumber+1)
  }


  fun trackScreenView() {
    trackingManager.trackScreenView()
  }

  fun userHasFinishedOnboarding() {
    // Each callback copies the current state, so fields it does not set stay as they were. onError
    // keeps hasFinishedOnboarding false and shows the throwable's message. onComplete sets it true
    // and clears the error.
    rx(onboardingUserPropertySetter.setOnBoardingProperty(true)
      .subscribeOn(ioScheduler)
      .observeOn(mainScheduler)
      .threadLocal()
      .subscribeWithErrorTracking(trackingManager, onSubscribe = {
        updateScreenState(state.copy(isLoading = true))
      }, onError = {
          updateScreenState(state.copy(isLoading = false, error = it.message, hasFinishedOnboarding = false))
      }, onComplete = {
          updateScreenState(state.copy(isLoading = false, error = null, hasFinishedOnboarding = true))
      }))
  }
}
