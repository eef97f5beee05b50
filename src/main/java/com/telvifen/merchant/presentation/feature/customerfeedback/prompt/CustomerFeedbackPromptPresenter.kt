/*
 * Runs a timed feedback prompt. An Init event starts a countdown that keeps rewriting progress,
 * opacities and the cancel button's enabled flag in the view state, and it stores the
 * questionnaire name. OK and Cancel both schedule a two-day reminder for the stored name and then
 * emit a side effect. OK opens feedback input and Cancel goes back; Cancel also records a tracking
 * event first. The timer job is the only mutable field and is replaced whenever a countdown
 * starts.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.prompt

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.domain.customerfeedback.interactor.SetCustomerFeedbackReminderUseCase
import com.telvifen.merchant.presentation.feature.customerfeedback.tracking.trackCancelledQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CustomerFeedbackPromptPresenter(
    private val appTracker: AppTracker,
    private val setCustomerFeedbackReminder: SetCustomerFeedbackReminderUseCase
) : StateHandler<CustomerFeedbackPromptViewState, CustomerFeedbackPromptSideEffect>(
    CustomerFeedbackPromptViewState.Initial
), EventHandler<CustomerFeedbackPromptViewEvent> {
    /**
     * Kept so that a repeated Init cancels the running countdown instead of stacking a second one.
     */
    private var timerJob: Job? = null

    private fun intervalFlow(
        start: DateTime = DateTime.now(),
        periodInMillis: Long,
        predicate: () -> Boolean = { true }
    ): Flow<TimeSpan> =
        flow {
            // The loop ends when the collecting coroutine is cancelled or the predicate turns
            // false. Each pass emits the time elapsed since start and then waits one period, so
            // the first value comes out at once.
            while (currentCoroutineContext().isActive && predicate()) {
                emit(DateTime.now().minus(start))
                delay(periodInMillis)
            }
        }

    private fun setCancelledQuestionnaireReminder(okClicked: Boolean) = scope.launch {
        // Reads the name stored by Init; a click before Init uses the initial state's value.
        val questionnaireName = state.value.questionnaireName
        setCustomerFeedbackReminder(
            questionnaireName = questionnaireName,
            period = Questionnaire.RecurringPeriod.TwoDays
        )
        if (okClicked) {
            emitEffect(CustomerFeedbackPromptSideEffect.GoToCustomerFeedbackInput)
        } else {
            emitEffect(CustomerFeedbackPromptSideEffect.GoBack)
        }
    }

    private fun startTimer(timeoutInSeconds: Duration) {
        val timeoutMillis = timeoutInSeconds.inWholeMilliseconds
        val counterDelta = 10.milliseconds.inWholeMilliseconds
        var timeLeft = timeoutMillis

        timerJob?.cancel()
        timerJob =
            intervalFlow(
                DateTime.now(),
                counterDelta
            ) { timeLeft > 0 }.onEach { duration ->
                timeLeft = (timeoutMillis - duration.milliseconds).toLong()
                // With a 5 s timeout, 1250 ms elapsed leaves 3750 ms and progress 0.75, so cancel
                // is disabled at half opacity and the indicator shows. Once 5000 ms have elapsed,
                // progress is at or below 0, cancel becomes enabled and opaque, the indicator
                // hides, and the predicate stops the loop.
                val progress = timeLeft.toFloat() / timeoutMillis.toFloat()
                updateState(
                    state.value.copy(
                        progress = progress,
                        cancelButtonOpacity = getCancelButtonOpacity(progress),
                        progressIndicatorOpacity = getProgressIndicatorOpacity(progress),
                        isCancelButtonEnabled = isCancelButtonEnabled(progress)
                    )
                )
            }.launchIn(scope)
    }

    override fun onEvent(event: CustomerFeedbackPromptViewEvent) {
        if (event is CustomerFeedbackPromptViewEvent.Init) {
            val timeoutInSeconds =
                event.timeoutInSeconds?.toDuration(DurationUnit.SECONDS)
                    ?: CustomerFeedbackPromptViewState.DefaultTimeoutInSeconds
            startTimer(timeoutInSeconds)

            // Timer updates copy state.value, so this name survives them.
            updateState(state.value.copy(questionnaireName = event.questionnaireName))
        } else if (event == CustomerFeedbackPromptViewEvent.OkClick) {
            setCancelledQuestionnaireReminder(true)
        } else if (event == CustomerFeedbackPromptViewEvent.CancelClick) {
            appTracker.trackCancelledQuestionnaire(state.value.questionnaireName)
            setCancelledQuestionnaireReminder(false)
        }
    }

    /**
     * All three helpers use one threshold: progress at or below zero means the countdown has
     * finished.
     */
    internal fun getCancelButtonOpacity(progress: Float): Float = if (progress <= 0f) 1f else 0.5f

    internal fun getProgressIndicatorOpacity(progress: Float): Float =
        if (progress > 0f) 1f else 0f

    internal fun isCancelButtonEnabled(progress: Float): Boolean = progress <= 0f
}
