/*
 * Drives the onboarding pager: view events enter through onEvent, the page count and the
 * action-button flag live in state, and one-shot effects tell the view to scroll, finish or show
 * an error. Finishing, from Skip or from Next on the last page, stores the onboarding property as
 * true and emits FinishOnboarding only after that write completes, or ShowErrorToast if it fails.
 * Init must arrive first, since pageCount stays 0 until then and isLastPage compares against
 * pageCount - 1.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.badoo.reaktive.completable.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.tracking.AppTracker
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class OnboardingPresenter(
    private val onboardingUserPropertySetter: OnboardingUserPropertySetter,
    private val appTracker: AppTracker,
) : StateHandler<OnboardingScreenState, OnboardingSideEffect>(OnboardingScreenState.Initial), EventHandler<OnboardingViewEvent> {

    override fun onEvent(event: OnboardingViewEvent) {
        when (event) {
            is OnboardingViewEvent.Init -> init(event.pageCount)
            is OnboardingViewEvent.NextPageClick -> onNextPageClick(event.currentPageIndex)
            is OnboardingViewEvent.SkipClick -> onSkipClick()
        }
    }

    private fun finishOnboarding() {
        scope.launch {
            runCatching {
                // Suspends until the Completable ends; an error resumes with the throwable, which
                // runCatching turns into ShowErrorToast.
                suspendCoroutine<Unit> { cont ->
                    onboardingUserPropertySetter.setOnBoardingProperty(true).subscribe(
                        onComplete = { cont.resume(Unit) },
                        onError = { throwable -> cont.resumeWithException(throwable) },
                    )
                }
                emitEffect(OnboardingSideEffect.FinishOnboarding)
            }.onFailure {
                emitEffect(OnboardingSideEffect.ShowErrorToast)
            }
        }
    }

    private fun init(pageCount: Int) {
        appTracker.trackScreenView()
        updateState(OnboardingScreenState.Initial.copy(pageCount = pageCount))
    }

    /**
     * With pageCount 3, only index 2 is last.
     */
    private fun isLastPage(index: Int): Boolean = index == state.value.pageCount - 1

    private fun onNextPageClick(currentPageIndex: Int) {
        val nextPageIndex = currentPageIndex + 1
        appTracker.trackNextClick(nextPageIndex)

        if (isLastPage(currentPageIndex)) {
            finishOnboarding()
        } else {
            // Extends the button when the page being shown next is the last one: with 3 pages,
            // moving from 1 to 2 extends it.
            updateState(state.value.copy(isActionButtonExtended = isLastPage(nextPageIndex)))
            tryEmitEffect(OnboardingSideEffect.ScrollToPage(nextPageIndex))
        }
    }

    private fun onSkipClick() {
        appTracker.trackSkipClick()
        finishOnboarding()
    }
}
