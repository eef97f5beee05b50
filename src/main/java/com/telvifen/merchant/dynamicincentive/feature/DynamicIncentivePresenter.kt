/*
 * Drives the dynamic incentive challenge screen by turning view events into screen states. Fetch,
 * accept and decline events each start a coroutine in the handler's scope that calls a use case,
 * and every returned challenge passes through one status dispatch that builds the matching screen
 * state. Offer and Active states also start a once-per-second countdown, and the shared job field
 * keeps only the latest countdown running. Tracking calls record every attempt and failure, and
 * the state changes on failure only when the first fetch fails, which shows StayTuned.
 */
package com.telvifen.merchant.dynamicincentive.feature

import com.soywiz.klock.DateTime
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dynamicincentive.domain.interactor.AcceptDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.DeclineDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.domain.models.Status
import com.telvifen.merchant.dynamicincentive.tracking.trackAcceptOfferClick
import com.telvifen.merchant.dynamicincentive.tracking.trackAcceptOfferClickFailure
import com.telvifen.merchant.dynamicincentive.tracking.trackRejectOfferClick
import com.telvifen.merchant.dynamicincentive.tracking.trackRejectOfferClickFailure
import com.telvifen.merchant.dynamicincentive.tracking.trackScreenView
import com.telvifen.merchant.dynamicincentive.tracking.trackScreenViewFailure
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.utils.DateTools.displayShort
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Gets scope, state, updateState and tryEmitEffect from StateHandler and starts in
 * DynamicIncentiveScreenState.initial until an Init event loads a challenge.
 */
internal class DynamicIncentivePresenter(
    private val getDynamicIncentiveChallenge: GetDynamicIncentiveChallengeUseCase,
    private val acceptDynamicIncentiveChallenge: AcceptDynamicIncentiveChallengeUseCase,
    private val declineDynamicIncentiveChallenge: DeclineDynamicIncentiveChallengeUseCase,
    private val tracker: AppTracker
) :
    StateHandler<DynamicIncentiveScreenState, DynamicIncentiveSideEffect>(initialState = DynamicIncentiveScreenState.initial),
    EventHandler<DynamicIncentiveViewEvent> {

    /**
     * Events that call a use case launch a coroutine, so onEvent returns before the network work
     * finishes. Two quick taps can run two accepts or declines at once, and whichever finishes
     * last sets the state. Feedback and terms toggling run at once on the calling thread.
     */
    override fun onEvent(event: DynamicIncentiveViewEvent) {
        when (event) {
            is DynamicIncentiveViewEvent.Init -> {
                scope.launch {
                    init()
                }
            }

            is DynamicIncentiveViewEvent.OfferAccept -> {
                scope.launch {
                    acceptChallenge(event.challengeId)
                }
            }

            is DynamicIncentiveViewEvent.OfferDecline -> {
                scope.launch {
                    declineChallenge(event.challengeId)
                }
            }

            is DynamicIncentiveViewEvent.LeaveFeedbackClick -> {
                tryEmitEffect(DynamicIncentiveSideEffect.OpenFeedback)
            }

            is DynamicIncentiveViewEvent.TcsAndCsExpandChangeClick -> {
                changeTcsAndCsExpandedState()
            }
        }
    }

    /**
     * Holds the countdown coroutine started by timer. Each timer call cancels the stored job
     * before replacing it, so a refreshed challenge does not leave an older countdown writing span
     * values into the new state.
     */
    var job: Job? = null

    /**
     * Only Offer and Active carry the expanded flag, so in any other state the toggle does
     * nothing. The copy keeps every other field, including the current span.
     */
    private fun changeTcsAndCsExpandedState() {
        val currentState = state.value

        if (currentState is DynamicIncentiveScreenState.Offer) {
            updateState(
                currentState.copy(
                    areTermsAndConditionsExpanded =
                    currentState.areTermsAndConditionsExpanded.not()
                )
            )
        } else if (currentState is DynamicIncentiveScreenState.Active) {
            updateState(
                currentState.copy(
                    areTermsAndConditionsExpanded =
                    currentState.areTermsAndConditionsExpanded.not()
                )
            )
        }
    }

    /**
     * The click is tracked before the call, so a click is recorded even when the decline fails. On
     * any exception, including a status and type mismatch in the dispatch, only the failure is
     * tracked and the screen keeps its current state.
     */
    private suspend fun declineChallenge(challengeId: String) {
        try {
            tracker.trackRejectOfferClick()
            val challenge = declineDynamicIncentiveChallenge.invoke(challengeId)
            updatedChallengeStateBasedOnStatus(challenge)
        } catch (_: Exception) {
            tracker.trackRejectOfferClickFailure()
        }
    }

    /**
     * Works like declineChallenge, with the accept use case and accept tracking events.
     */
    private suspend fun acceptChallenge(challengeId: String) {
        try {
            tracker.trackAcceptOfferClick()
            val challenge = acceptDynamicIncentiveChallenge.invoke(challengeId)
            updatedChallengeStateBasedOnStatus(challenge)
        } catch (_: Exception) {
            tracker.trackAcceptOfferClickFailure()
        }
    }

    /**
     * The screen view is tracked only after a successful fetch, with the loaded challenge. A
     * failed fetch, or a failure in the dispatch, leaves the user on StayTuned instead of the
     * initial state.
     */
    private suspend fun init() {
        try {
            val challenge = getDynamicIncentiveChallenge.invoke()
            tracker.trackScreenView(challenge)
            updatedChallengeStateBasedOnStatus(challenge)
        } catch (_: Exception) {
            tracker.trackScreenViewFailure()
            updateState(DynamicIncentiveScreenState.StayTuned)
        }
    }

    /**
     * Each status assumes a fixed subtype. Offered, Declined and Expired must be
     * Challenge.Inactive, and the in-progress and ended statuses must be Challenge.Active. A
     * mismatch throws ClassCastException, which the callers catch as a failure. Any status not
     * listed leaves the state unchanged.
     */
    private suspend fun updatedChallengeStateBasedOnStatus(challenge: Challenge) {
        return when (challenge.status) {
            Status.Offered -> {
                offered(challenge as Challenge.Inactive)
            }

            Status.Declined -> {
                declined(challenge as Challenge.Inactive)
            }

            Status.Expired -> {
                expired(challenge as Challenge.Inactive)
            }

            Status.InProgress, Status.InProgressExtraTime -> {
                inProgress(challenge as Challenge.Active)
            }

            Status.Achieved -> {
                achieved(challenge as Challenge.Active)
            }

            Status.NotAchieved -> {
                notAchieved(challenge as Challenge.Active)
            }
            else -> {}
        }
    }

    // Splits a number of seconds (negative counts as zero) into days, hours, minutes and seconds.
    fun Int.asTimeSpan(): TimeSpan {
        // Negative input, such as a deadline already passed, is clamped so every field reads "0".
        var positiveSeconds = this

        if (this < 0) {
            positiveSeconds = 0
        }
        // Each unit takes away the larger units already counted. For 90061 seconds: days = 1,
        // hours = 25 - 24 = 1, minutes = 1501 - 1440 - 60 = 1, seconds = 90061 - 86400 - 3600 - 60
        // = 1.
        val days = positiveSeconds.seconds.inWholeDays
        val hours = positiveSeconds.seconds.inWholeHours - days.days.inWholeHours
        val minutes = positiveSeconds.seconds.inWholeMinutes -
                days.days.inWholeMinutes - hours.hours.inWholeMinutes
        val seconds0 = positiveSeconds.seconds.inWholeSeconds -
                days.days.inWholeSeconds -
                hours.hours.inWholeSeconds -
                minutes.minutes.inWholeSeconds

        return TimeSpan(
            days = days.toString(),
            hours = hours.toString(),
            minutes = minutes.toString(),
            seconds = seconds0.toString()
        )
    }

    /**
     * Returns as soon as the countdown is launched and does not wait for it to end. Each value
     * waits one second before it is emitted, so the first tick repeats the starting value after
     * one second, and 0 arrives after remainingTime + 1 seconds. A negative remainingTime gives an
     * empty range, so nothing is emitted.
     */
    private suspend fun timer(remainingTime: Int) {
        job?.cancel()
        val countDownFlow = (remainingTime downTo 0).asSequence()
            .asFlow()
            .onEach { delay(1.seconds) }
            .cancellable()

        job = scope.launch {
            countDownFlow.collect {
                // Reads state.value again on every tick and replaces only span. This keeps changes
                // made between ticks, such as the terms toggle. In other states the same state is
                // written back unchanged.
                when (val currentState =
                    state.value) {
                    is DynamicIncentiveScreenState.Active ->
                        updateState(
                            currentState.copy(
                                span = it.asTimeSpan()
                            )
                        )
                    is DynamicIncentiveScreenState.Offer ->
                        updateState(
                            currentState.copy(
                                span = it.asTimeSpan()
                            )
                        )
                    else -> updateState(currentState)
                }
            }
        }
    }

    /**
     * Builds the failure end state from the same challenge fields as achieved. No countdown is
     * started, and this method does not cancel a running job.
     */
    private fun notAchieved(challenge: Challenge.Active) {
        updateState(
            DynamicIncentiveScreenState.EndedWithFailure(
                challengeId = challenge.id,
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                maxOrders = challenge.maxNumberOfOrders.toString(),
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards),
                isInExtraTime = (challenge.status == Status.InProgressExtraTime),
                confirmedOrders = challenge.ordersProgressResult.confirmedOrders.toString(),
                hasMerchantSubmittedFeedback = challenge.hasMerchantSubmittedFeedback
            )
        )
    }

    /**
     * Mirrors notAchieved but produces EndedWithSuccess, for a challenge whose status is Achieved.
     */
    private fun achieved(challenge: Challenge.Active) {
        updateState(
            DynamicIncentiveScreenState.EndedWithSuccess(
                challengeId = challenge.id,
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                maxOrders = challenge.maxNumberOfOrders.toString(),
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards),
                isInExtraTime = (challenge.status == Status.InProgressExtraTime),
                confirmedOrders = challenge.ordersProgressResult.confirmedOrders.toString(),
                hasMerchantSubmittedFeedback = challenge.hasMerchantSubmittedFeedback
            )
        )
    }

    /**
     * Expired carries no feedback flag and no terms, unlike Declined.
     */
    private fun expired(challenge: Challenge.Inactive) {
        updateState(
            DynamicIncentiveScreenState.Expired(
                challengeId = challenge.id,
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                maxOrders = challenge.maxNumberOfOrders.toString(),
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards)
            )
        )
    }

    /**
     * Keeps hasMerchantSubmittedFeedback so the declined screen can still take feedback through
     * the LeaveFeedbackClick event.
     */
    private fun declined(challenge: Challenge.Inactive) {
        updateState(
            DynamicIncentiveScreenState.Declined(
                challengeId = challenge.id,
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                maxOrders = challenge.maxNumberOfOrders.toString(),
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards),
                hasMerchantSubmittedFeedback = challenge.hasMerchantSubmittedFeedback
            )
        )
    }

    /**
     * Counts the seconds left until endDate. Subtracting DateTime values gives a time span whose
     * fractional seconds toInt truncates. A past endDate gives a negative count, which shows as
     * zeros.
     */
    private suspend fun inProgress(challenge: Challenge.Active) {
        val remainingTime =
            (challenge.endDate - DateTime.now()).seconds.toInt()
        // progressPercentage uses float division. For example, 3 confirmed out of 10 gives 0.3,
        // and a zero maximum yields Infinity or NaN instead of throwing. The terms are collapsed
        // again on every refresh, and the terms text is passed by position as the last argument.
        updateState(
            DynamicIncentiveScreenState.Active(
                challengeId = challenge.id,
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                progressPercentage =
                challenge.ordersProgressResult.confirmedOrders.toFloat() /
                    challenge.maxNumberOfOrders,
                startDate = challenge.startDate.displayShort(),
                maxOrders = challenge.maxNumberOfOrders.toString(),
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards),
                isInExtraTime = (challenge.status == Status.InProgressExtraTime),
                span = remainingTime.asTimeSpan(),
                confirmedOrders = challenge.ordersProgressResult.confirmedOrders.toString(),
                totalPlacedOrders =
                challenge.ordersProgressResult.totalPlacedOrders.toString(),
                outOfChallengeScopeOrders = challenge.ordersProgressResult.pendingConfirmation
                    .toString(),
                areTermsAndConditionsExpanded = false,
                challenge.termsAndConditions
            )
        )

        // Starts only after the Active state is set, so the first tick finds an Active state to
        // copy its span into.
        timer(remainingTime)
    }

    private suspend fun offered(challenge: Challenge.Inactive) {
        // An offer counts down to offerExpiryDate, the deadline for accepting it, not to the
        // challenge endDate used by inProgress.
        val remainingTime =
            (challenge.offerExpiryDate - DateTime.now())
                .seconds.toInt()
        updateState(
            DynamicIncentiveScreenState.Offer(
                challengeId = challenge.id,
                maxOrders = challenge.maxNumberOfOrders.toString(),
                titleDays = challenge.durationInHours.toDays(),
                country = challenge.country,
                orderType = challenge.orderType,
                rewards = challenge.country.currency.localizedShortCurrency(challenge.maxRewards),
                areTermsAndConditionsExpanded = false,
                span = remainingTime.asTimeSpan(),
                challenge.termsAndConditions
            )
        )

        // Restarts the countdown, cancelling any earlier one, so each re-entry into Offer counts
        // down from a fresh remaining time.
        timer(remainingTime)
    }
}
