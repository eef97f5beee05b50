/*
 * Drives a customer feedback questionnaire screen: onEvent routes each view event to loading,
 * answer and comment edits, submission, or reminder scheduling. The loaded questionnaire lives in
 * the handler's state, and every edit replaces it with a copy built by the top-level extension
 * functions, recomputing whether sending is allowed. questionnaireName is stored on Init and
 * reused by submission, tracking and reminder calls, so Init needs to come first. Edits, submit
 * and reminders do nothing with answers while the questionnaire is still null, that is, before
 * loading succeeds.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.feedback

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.domain.customerfeedback.interactor.SetCustomerFeedbackReminderUseCase
import com.telvifen.merchant.presentation.feature.customerfeedback.mapper.toPresentation
import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire
import com.telvifen.merchant.presentation.feature.customerfeedback.tracking.trackCancelledQuestionnaire
import com.telvifen.merchant.presentation.feature.customerfeedback.tracking.trackSubmission
import com.telvifen.merchant.questionnaire.domain.GetQuestionnaireUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.domain.SubmitQuestionnaireAnswersUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class CustomerFeedbackPresenter(
    private val appTracker: AppTracker,
    private val getQuestionnaire: GetQuestionnaireUseCase,
    private val submitQuestionnaireAnswers: SubmitQuestionnaireAnswersUseCase,
    private val setCustomerFeedbackReminder: SetCustomerFeedbackReminderUseCase
) : StateHandler<CustomerFeedbackViewState, CustomerFeedbackSideEffect>(CustomerFeedbackViewState.Initial),
    EventHandler<CustomerFeedbackViewEvent> {

    /**
     * Written only by Init; any event handled before it passes Unknown to tracking and reminder
     * calls.
     */
    private var questionnaireName: Questionnaire.Name = Questionnaire.Name.Unknown

    override fun onEvent(event: CustomerFeedbackViewEvent) {
        when (event) {
            is CustomerFeedbackViewEvent.Init -> initializeData(event.name)
            CustomerFeedbackViewEvent.SubmitClick -> submit()
            CustomerFeedbackViewEvent.GoBackClick -> {
                // tryEmitEffect is called directly, not inside a coroutine, so navigation is
                // requested before the cancellation is tracked.
                tryEmitEffect(CustomerFeedbackSideEffect.GoBack)
                appTracker.trackCancelledQuestionnaire(questionnaireName)
            }

            is CustomerFeedbackViewEvent.AnswerChange -> {
                answerChange(event.questionId, event.answerId, event.isSelected)
            }

            is CustomerFeedbackViewEvent.CommentChange -> {
                updateQuestionnaire(event.questionId, event.comment)
            }

            CustomerFeedbackViewEvent.ResultDialogOkClick -> {
                // isSuccess becomes true only after submitAnswers returns without throwing; a
                // failed or never-run submission takes the daily reminder branch.
                if (state.value.isSuccess) {
                    setSuccessQuestionnaireReminder()
                } else {
                    setFailureQuestionnaireReminder()
                }
            }

            else -> Unit
        }
    }

    private fun answerChange(questionId: String, answerId: String, isSelected: Boolean) {
        // The state is read and written when the coroutine runs, whereas comment edits update the
        // state immediately on the calling thread.
        scope.launch {
            state.value.questionnaire?.let { questionnaire ->
                questionnaire.updateQuestionAnswer(questionId, answerId, isSelected).let { questions ->
                    updateState(
                        state.value.copy(
                            questionnaire = questionnaire.copy(questions = questions),
                            isSendButtonEnabled = isSendButtonEnabled(questions)
                        )
                    )
                }
            }
        }
    }

    private fun handleError() {
        // isLoading is cleared as well, so a failed load or submit does not leave progress
        // showing; isSuccess is left as it was.
        updateState(state.value.copy(isLoading = false, isError = true))
    }

    private fun initializeData(name: Questionnaire.Name) {
        questionnaireName = name

        scope.launch {
            try {
                // A throw here ends in handleError; isSendButtonEnabled is not computed on load
                // and keeps its initial value until the first edit.
                val questionnaire = getQuestionnaire(questionnaireName)
                updateState(state.value.copy(isLoading = false, questionnaire = questionnaire.toPresentation()))
            } catch (e: Throwable) {
                handleError()
            }
        }
    }

    // A single-choice question keeps it enabled only if its comment is filled in; any other
    // question keeps it enabled only if it is answered or not required.
    private fun isSendButtonEnabled(questions: List<CustomerFeedbackQuestionnaire.Question>): Boolean {
        // Starts at true and can only turn false. Example: a Single question with comment "ok"
        // gives true && true = true, then a required unanswered non-Single question gives true &&
        // (false || false) = false.
        return questions.fold(true) { enabled, question ->
            if (question.type == Questionnaire.Question.Type.Single) {
                enabled && question.comment.isNullOrEmpty().not()
            } else {
                enabled && (!question.isRequired || question.isAnswered())
            }
        }
    }

    /**
     * The daily reminder is set only if a questionnaire is loaded; GoBack is emitted after that
     * call returns, loaded or not.
     */
    private fun setFailureQuestionnaireReminder() = scope.launch {
        state.value.questionnaire.let {
            if (it != null) {
                setCustomerFeedbackReminder(
                    questionnaireName = questionnaireName,
                    period = Questionnaire.RecurringPeriod.Daily
                )
            }
        }
        emitEffect(CustomerFeedbackSideEffect.GoBack)
    }

    /**
     * Unlike the failure path, the period comes from the questionnaire's own recurring setting.
     */
    private fun setSuccessQuestionnaireReminder() = scope.launch {
        state.value.questionnaire.let {
            if (it != null) {
                setCustomerFeedbackReminder(
                    questionnaireName = questionnaireName,
                    period = it.recurring
                )
            }
        }
        emitEffect(CustomerFeedbackSideEffect.GoBack)
    }

    private fun submit() {
        // The questionnaire captured here is the one submitted and tracked, even if edits change
        // the state while the call is running.
        state.value.questionnaire?.let { questionnaire ->
            scope.launch {
                try {
                    // Set before the network call; cleared on success below or by handleError on
                    // failure.
                    updateState(state.value.copy(isLoading = true))

                    submitQuestionnaireAnswers(
                        name = questionnaireName,
                        answers = questionnaire.questions.collectAnswers()
                    )

                    updateState(state.value.copy(isLoading = false, isSuccess = true))

                    // Reached only after a successful submit, so cancellations and failures are
                    // never tracked as submissions.
                    appTracker.trackSubmission(questionnaireName, questionnaire.questions)
                } catch (e: Throwable) {
                    handleError()
                }
            }
        }
    }

    private fun updateQuestionComment(
        questionnaire: CustomerFeedbackQuestionnaire,
        questionId: String,
        comment: String
    ): List<CustomerFeedbackQuestionnaire.Question> {
        // Only the question with the matching id gets the new comment; an unknown id returns the
        // questions unchanged.
        return questionnaire.questions.map { question ->
            if (questionId == question.id) {
                question.copy(comment = comment)
            } else {
                question
            }
        }
    }

    private fun updateQuestionnaire(questionId: String, comment: String) {
        // Runs synchronously and does nothing before the questionnaire has loaded.
        state.value.questionnaire?.let { questionnaire ->
            updateQuestionComment(questionnaire, questionId, comment).let { questions ->
                updateState(
                    state.value.copy(
                        questionnaire = questionnaire.copy(questions = questions),
                        isSendButtonEnabled = isSendButtonEnabled(questions)
                    )
                )
            }
        }
    }
}

/**
 * Yields one answer per question in the same order; a question with nothing selected gets empty
 * answerIds.
 */
internal fun List<CustomerFeedbackQuestionnaire.Question>.collectAnswers(): List<Questionnaire.Answer> =
    map { question ->
        Questionnaire.Answer(
            questionId = question.id,
            answerIds = question.answers
                .filter { it.isSelected }
                .map { it.id },
            comment = question.comment
        )
    }

// Rating questions allow a single selection, so other answers get deselected
private fun CustomerFeedbackQuestionnaire.Question.updateAnswer(
    answerId: String,
    isSelected: Boolean
): List<CustomerFeedbackQuestionnaire.Question.Answer> =
    answers.map { answer ->
        when {
            // For a Rating question with answers a and b, b selected, selecting a gives a true and
            // b false; deselecting a leaves both false. Other types change only the matching
            // answer.
            answer.id == answerId -> answer.copy(isSelected = isSelected)
            type is Questionnaire.Question.Type.Rating -> answer.copy(isSelected = false)
            else -> answer
        }
    }

internal fun CustomerFeedbackQuestionnaire.updateQuestionAnswer(
    questionId: String,
    answerId: String,
    isSelected: Boolean
): List<CustomerFeedbackQuestionnaire.Question> =
    questions.map { question ->
        when (questionId) {
            // The when compares questionId with each question's id for equality, so only that
            // question's answers are rebuilt.
            question.id -> {
                question.copy(answers = question.updateAnswer(answerId, isSelected))
            }

            else -> question
        }

    }
