/*
 * Drives the merchant home screen: onEvent turns each HomeViewEvent into tracking calls, one-shot
 * HomeSideEffect navigation, or background loads that fill separate sections of HomeViewState
 * through updateState. Init starts every load at once, each in its own coroutine on scope, so they
 * finish in no fixed order and a failure in one does not stop the others. Loads that depend on an
 * earlier result run in sequence inside one coroutine: profit waits for the header's user id, and
 * learning and activation progress wait for the onboarding eligibility check.
 */
package com.telvifen.merchant.home.feature

import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan
import com.badoo.reaktive.maybe.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.home.feature.adapter.GetOrderSummaryUseCaseAdapter
import com.telvifen.merchant.home.feature.adapter.GetProfileUseCaseAdapter
import com.telvifen.merchant.home.feature.adapter.GetWalletInfoUseCaseAdapter
import com.telvifen.merchant.home.feature.mapper.transform
import com.telvifen.merchant.home.feature.tracking.trackActivationProgressClick
import com.telvifen.merchant.home.feature.tracking.trackActivationProgressView
import com.telvifen.merchant.home.feature.tracking.trackCourseClick
import com.telvifen.merchant.home.feature.tracking.trackCourseSeeAllClick
import com.telvifen.merchant.home.feature.tracking.trackDatePeriodSelected
import com.telvifen.merchant.home.feature.tracking.trackIncentiveProgramView
import com.telvifen.merchant.home.feature.tracking.trackLearningView
import com.telvifen.merchant.home.feature.tracking.trackNavigateToCountrySelection
import com.telvifen.merchant.home.feature.tracking.trackOrderSummaryView
import com.telvifen.merchant.home.feature.tracking.trackOrdersClockClicked
import com.telvifen.merchant.home.feature.tracking.trackProfitView
import com.telvifen.merchant.home.feature.tracking.trackScreenView
import com.telvifen.merchant.incentiveprogram3.domain.interactor.GetIncentiveProgramUseCase
import com.telvifen.merchant.learning.domain.interactor.GetCoursesUseCase
import com.telvifen.merchant.onboarding.domain.interactor.GetActivationProgressUseCase
import com.telvifen.merchant.onboarding.domain.interactor.IsUserEligibleForOnboardingUseCase
import com.telvifen.merchant.onboarding.domain.interactor.ShouldShowOnboardingGuideUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Works from one DateTime.now() snapshot. CurrentMonth spans the whole current month, including
 * days not yet reached; other periods end at the end of last month and start on the first of the
 * month totalMonths back, so they cover exactly totalMonths complete months. Example: on a date in
 * May, Last3Months gives 1 February to the end of April and LastMonth gives 1 April to the end of
 * April.
 */
internal fun DatePeriod.extractFromAndToDates(): Pair<DateTime, DateTime> =
    DateTime.now().let { nowDate ->
        when (this) {
            DatePeriod.CurrentMonth -> nowDate.startOfMonth to nowDate.endOfMonth
            else -> (nowDate - MonthSpan(totalMonths)).startOfMonth to nowDate.endOfLastMonth
        }
    }

/**
 * Steps back one month before taking endOfMonth, so any day in June yields the end of May.
 */
private val DateTime.endOfLastMonth: DateTime
    get() = (this - MonthSpan(1)).endOfMonth

/**
 * Every use case is called from a coroutine on the inherited scope; results reach the view only
 * through updateState, and navigation only through emitted HomeSideEffect values.
 */
internal class HomePresenter(
    private val appTracker: AppTracker,
    private val getProfile: GetProfileUseCaseAdapter,
    private val getOrderSummary: GetOrderSummaryUseCaseAdapter,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getWalletInfo: GetWalletInfoUseCaseAdapter,
    private val getIncentiveProgram: GetIncentiveProgramUseCase,
    private val shouldShowOnboardingGuide: ShouldShowOnboardingGuideUseCase,
    private val getCourses: GetCoursesUseCase,
    private val isUserEligibleForOnboarding: IsUserEligibleForOnboardingUseCase,
    private val getActivationProgress: GetActivationProgressUseCase
) : StateHandler<HomeViewState, HomeSideEffect>(initialState = HomeViewState.initial),
EventHandler<HomeViewEvent> {

    /**
     * Where a branch tracks, it does so before the effect or load, so the action is recorded even
     * if a load later fails; ProfitCardClick, ProfitEnterPasswordClick and
     * IncentiveProgramCardClick emit without tracking.
     */
    override fun onEvent(event: HomeViewEvent) {
        when (event) {
            is HomeViewEvent.Init -> {
                // The screen view is tracked synchronously; each call below only launches a
                // coroutine and returns, so the five loads are started without waiting for one
                // another.
                appTracker.trackScreenView()
                checkShowingOnboardingGuide()
                loadHeaderAndProfit()
                // The summary always starts on CurrentMonth; other periods come only from
                // UpdateOrderSummaryDatePeriod.
                loadOrderSummary(DatePeriod.CurrentMonth)
                loadIncentiveProgram()
                loadOnboardingFeatures()
            }

            is HomeViewEvent.ProfitCardClick,
            is HomeViewEvent.ProfitEnterPasswordClick -> {
                tryEmitEffect(HomeSideEffect.GoToWalletScreen)
            }

            is HomeViewEvent.IncentiveProgramCardClick -> {
                tryEmitEffect(HomeSideEffect.GoToIncentiveProgramScreen)
            }

            is HomeViewEvent.OrderSummaryCardClick -> {
                appTracker.trackOrdersClockClicked()
                tryEmitEffect(HomeSideEffect.GoToOrdersScreen)
            }

            is HomeViewEvent.CountryClick -> {
                appTracker.trackNavigateToCountrySelection()
                tryEmitEffect(HomeSideEffect.GoToCountrySelectionScreen)
            }

            is HomeViewEvent.UpdateOrderSummaryDatePeriod -> {
                appTracker.trackDatePeriodSelected(event.datePeriod)
                // Each selection launches a fresh load, whose result replaces the orderSummary
                // section when it arrives.
                loadOrderSummary(event.datePeriod)
            }

            is HomeViewEvent.CourseClick -> {
                appTracker.trackCourseClick(event.courseId)
                tryEmitEffect(HomeSideEffect.GoToCourseScreen(event.courseId))
            }

            HomeViewEvent.CourseSeeAllClick -> {
                appTracker.trackCourseSeeAllClick()
                tryEmitEffect(HomeSideEffect.GoToCoursesOverviewScreen)
            }

            HomeViewEvent.ActivationProgressClick -> {
                appTracker.trackActivationProgressClick()
                tryEmitEffect(HomeSideEffect.GoToActivationProgressScreen)
            }

            else -> Unit
        }
    }

    /**
     * Failures here are only tracked: no state changes, and no guide navigation is emitted.
     */
    private fun checkShowingOnboardingGuide() {
        scope.launch {
            try {
                if (shouldShowOnboardingGuide()) {
                    emitEffect(HomeSideEffect.GoToOnboardingGuideScreen)
                }
            } catch (throwable: Throwable) {
                appTracker.trackError(throwable)
            }
        }
    }

    /**
     * Header and profit share one coroutine because profit needs the user id loadHeader returns;
     * profit loading runs even when the header failed, receiving the value returned from its catch
     * branch.
     */
    private fun loadHeaderAndProfit() = scope.launch {
        val userId = loadHeader()
        loadProfit(userId)
    }

    /**
     * Returns the profile id as a String for loadProfit. The header becomes Loaded only after both
     * the profile and the selected country arrive; a failure in either one tracks the error and
     * sets Header.Error with the throwable's message, which can be null.
     */
    private suspend fun loadHeader(): String {
        return try {
            val profile = getProfile()
            // Bridges the Reaktive Maybe into this suspend function: success resumes with the
            // country, error resumes by throwing, so the catch below handles it like a profile
            // failure.
            val selectedCountry = suspendCoroutine<Country> { continuation ->
                getSelectedCountry().subscribe(
                    onSuccess = { continuation.resume(it) },
                    onError = { continuation.resumeWithException(it) }
                )
            }
            updateState {
                it.copy(header = HomeViewState.Header.Loaded(profile.firstName, selectedCountry))
            }
            profile.id.toString()
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
            updateState {
                it.copy(header = HomeViewState.Header.Error(throwable.message))
            }
            ""
        }
    }

    /**
     * from and to are computed once and passed both to the fetch and to transform, so the shown
     * range matches the fetched one; transform also receives a fresh now.
     */
    private fun loadOrderSummary(datePeriod: DatePeriod) = scope.launch {
        try {
            val (from, to) = datePeriod.extractFromAndToDates()
            val orderSummary = getOrderSummary(from, to)
            updateState {
                it.copy(
                    orderSummary = orderSummary.transform(DateTime.now(), datePeriod, from, to)
                )
            }
            appTracker.trackOrderSummaryView(datePeriod)
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
            updateState {
                it.copy(orderSummary = HomeViewState.OrderSummary.Error(throwable.message))
            }
        }
    }

    /**
     * Suspends inside loadHeaderAndProfit's coroutine rather than launching its own, which keeps
     * it after the header; a failure tracks the error and sets Profit.Error.
     */
    private suspend fun loadProfit(userId: String) {
        try {
            val walletInfo = getWalletInfo(userId)
            updateState {
                it.copy(profit = walletInfo.transform())
            }
            appTracker.trackProfitView()
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
            updateState {
                it.copy(profit = HomeViewState.Profit.Error(throwable.message))
            }
        }
    }

    private fun loadIncentiveProgram() = scope.launch {
        try {
            // A null result, or a null current or previous program, maps that section to Hidden;
            // both sections are written in one updateState so they change together.
            val incentiveProgram = getIncentiveProgram()
            updateState {
                it.copy(
                    incentiveProgram = incentiveProgram?.currentProgram?.transform()
                        ?: HomeViewState.IncentiveProgram.Hidden,
                    previousIncentiveProgram = incentiveProgram?.previousProgram?.transform()
                        ?: HomeViewState.PreviousIncentiveProgram.Hidden
                )
            }
            // The view is tracked even when both sections end up Hidden.
            appTracker.trackIncentiveProgramView()
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
            updateState {
                // Only the current program shows the error; previousIncentiveProgram keeps
                // whatever value it had.
                it.copy(incentiveProgram = HomeViewState.IncentiveProgram.Error(throwable.message))
            }
        }
    }

    private suspend fun loadLearningContent() {
        try {
            // first() throws on an empty result, which lands in the catch: the error is tracked
            // and courseOverview keeps its earlier value, with no error state.
            val course = getCourses().first()
            updateState {
                it.copy(courseOverview = course.transform(course.lessons))
            }
            appTracker.trackLearningView()
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
        }
    }

    /**
     * Learning content and activation progress load only for eligible users, one after the other
     * in this coroutine; each catches its own failures, so a learning failure does not stop
     * activation progress. This catch covers the eligibility check and the Loading update at the
     * start of loadActivationProgress, which sits outside the inner catch.
     */
    private fun loadOnboardingFeatures() {
        scope.launch {
            try {
                if (isUserEligibleForOnboarding()) {
                    loadLearningContent()
                    loadActivationProgress()
                }
            } catch (throwable: Throwable) {
                appTracker.trackError(throwable)
            }
        }
    }

    private suspend fun loadActivationProgress() {
        // Loading is set before the fetch so the section shows progress while
        // getActivationProgress runs.
        updateState {
            it.copy(activationProgress = HomeViewState.ActivationProgress.Loading)
        }

        try {
            val activationProgress = getActivationProgress()
            // Counts the true flags. For [true, true, false, false]: achieved 2, goal 4, nextGoal
            // 2. An empty list gives 0 of 0 and no current step.
            val completedSteps = activationProgress.count { it }
            val totalSteps = activationProgress.size
            // There is no current step once all steps are completed.
            updateState {
                it.copy(
                    activationProgress = HomeViewState.ActivationProgress.Loaded(
                        nextGoal = if (completedSteps < totalSteps) completedSteps else null,
                        achieved = completedSteps,
                        goal = totalSteps,
                    )
                )
            }
            appTracker.trackActivationProgressView()
        } catch (throwable: Throwable) {
            appTracker.trackError(throwable)
            // A failure hides the section instead of showing an error, unlike header, order
            // summary, profit and incentive program, which switch to Error.
            updateState {
                it.copy(activationProgress = HomeViewState.ActivationProgress.Hidden)
            }
        }
    }
}
