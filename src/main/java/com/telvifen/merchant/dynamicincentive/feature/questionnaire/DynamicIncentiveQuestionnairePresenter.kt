/*
 * Presenter for a satisfaction questionnaire. On Init it loads a challenge, records its id, tracks
 * a screen view and fills the state with three unselected rating options. Answer and comment
 * events then rewrite the state in place, and each answer change recomputes whether submit is
 * enabled. Submit disables the button, sends the selected rating and comment, and either emits
 * Submitted or re-enables the button. Every handler reads the challenge id that a successful Init
 * stored, so Init must finish before submit is called.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.SendDynamicIncentiveChallengeFeedbackUseCase
import com.telvifen.merchant.dynamicincentive.domain.models.Feedback
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireScreenState.Option
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireScreenState.SingleChoice
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.model.toDomain
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

internal class DynamicIncentiveQuestionnairePresenter(
    private val appTracker: AppTracker,
    private val getDynamicIncentiveChallenge: GetDynamicIncentiveChallengeUseCase,
    private val sendDynamicIncentiveChallengeFeedback: SendDynamicIncentiveChallengeFeedbackUseCase,
) :
    StateHandler<DynamicIncentiveQuestionnaireScreenState, DynamicIncentiveQuestionnaireSideEffect>(
        DynamicIncentiveQuestionnaireScreenState.Initial
    ),
    EventHandler<DynamicIncentiveQuestionnaireViewEvent> {
    /**
     * Set only when init loads a challenge. If init fails, it stays unassigned.
     */
    private lateinit var challengeId: String

    private suspend fun init() {
        try {
            val challenge = getDynamicIncentiveChallenge()
            challengeId = challenge.id

            appTracker.trackScreenView(
                challengeId = challengeId,
            )

            updateState(
                state.value.copy(
                    singleChoiceQuestion = listOf(
                        Option(
                            DynamicIncentiveQuestionnaireScreenState.SingleChoice.VerySatisfied,
                            false,
                        ),
                        Option(
                            DynamicIncentiveQuestionnaireScreenState.SingleChoice.Satisfied,
                            false,
                        ),
                        Option(
                            DynamicIncentiveQuestionnaireScreenState.SingleChoice.NotSatisfied,
                            false,
                        ),
                    ),
                ),
            )
        } catch (e: Exception) {
            // On failure the state keeps its Initial values and the screen is told through the
            // Error effect.
            tryEmitEffect(DynamicIncentiveQuestionnaireSideEffect.Error)
        }
    }

    private suspend fun submitQuestionnaire() {
        appTracker.trackQuestionnaireSubmit(
            challengeId = challengeId,
        )

        // The button is disabled before the network call, so repeated taps cannot send a second
        // request while one is running.
        updateState(
            state.value.copy(
                submitButtonEnabled = false,
            ),
        )

        try {
            // If no option is selected, first throws NoSuchElementException. The catch below then
            // handles it like a failed send and enables the button again.
            val selectedOption = state.value.singleChoiceQuestion.first { it.isSelected }.singleChoice
            // A comment that was never entered (null) is sent as an empty string.
            val feedback = state.value.freeTextQuestion ?: ""

            sendDynamicIncentiveChallengeFeedback(
                id = challengeId,
                feedback = Feedback(
                    rating = selectedOption.toDomain(),
                    comment = feedback,
                ),
            )

            appTracker.trackQuestionnaireSubmitSuccess(
                challengeId = challengeId,
                singleChoice = selectedOption,
                comment = feedback,
            )
            // Submitted is emitted only after the send returns without throwing. The button stays
            // disabled in that case.
            tryEmitEffect(DynamicIncentiveQuestionnaireSideEffect.Submitted)
        } catch (e: Throwable) {
            appTracker.trackQuestionnaireSubmitFailure(
                challengeId = challengeId,
                error = e.message ?: e.toString(),
            )

            updateState(
                state.value.copy(
                    submitButtonEnabled = true,
                ),
            )
        }
    }

    private fun updateQuestionnaire(comment: String?) {
        updateState(
            state.value.copy(
                freeTextQuestion = comment,
            ),
        )
    }

    override fun onEvent(event: DynamicIncentiveQuestionnaireViewEvent) {
        when (event) {
            is DynamicIncentiveQuestionnaireViewEvent.Init -> scope.launch { init() }
            DynamicIncentiveQuestionnaireViewEvent.QuestionnaireSubmit -> scope.launch { submitQuestionnaire() }
            is DynamicIncentiveQuestionnaireViewEvent.AnswerChange -> updateQuestionnaire(
                event.singleChoice,
                event.isSelected
            )
            is DynamicIncentiveQuestionnaireViewEvent.CommentChange -> updateQuestionnaire(
                event.comment
            )
        }
    }

    /**
     * Enforces a single selection: only the tapped option takes the new flag, and all the others
     * are cleared.
     */
    private fun updateQuestionnaire(
        singleChoice: SingleChoice,
        isSelected: Boolean,
    ) {
        val currentState = state.value
        val options = currentState.singleChoiceQuestion.map {
            // Example: the options are VerySatisfied on, Satisfied off, NotSatisfied off. The
            // event (Satisfied, true) produces off, on, off, which is one selection, so submit is
            // enabled. The event (Satisfied, false) produces all off, which is zero selections, so
            // submit is disabled.
            if (it.singleChoice == singleChoice) {
                it.copy(isSelected = isSelected)
            } else {
                it.copy(isSelected = false)
            }
        }

        // Submitting requires exactly one selected answer
        val isSubmitEnabled = options.isNotEmpty() && options.count { it.isSelected } == 1

        updateState(
            currentState.copy(
                singleChoiceQuestion = options,
                submitButtonEnabled = isSubmitEnabled,
            ),
        )
    }
}
