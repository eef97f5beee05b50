/*
 * Drives a questionnaire screen. An Init event stores the recommendation id, tracks a screen view
 * and loads the recommended-products questionnaire into state. Answer and comment events rebuild
 * the question list immutably. A submit event collects the selected answer ids and sends them.
 * Every change goes through updateState with a copy of the current state.value, so each step
 * builds on the latest state. Submit reads the lateinit recommendationId, so Init has to come
 * first. Load and submit failures are caught and only tracked, and a failed submit re-enables the
 * button.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.feature.recommendations.questionnaire.mapper.toPresentation
import com.telvifen.merchant.feature.recommendations.questionnaire.model.DisplayableQuestionnaire
import com.telvifen.merchant.questionnaire.domain.GetQuestionnaireUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.domain.SubmitQuestionnaireAnswersUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class RecommendationsQuestionnairePresenter(
    private val submitQuestionnaireAnswers: SubmitQuestionnaireAnswersUseCase,
    private val getQuestionnaire: GetQuestionnaireUseCase,
    private val appTracker: AppTracker,
) :
    StateHandler<RecommendationsQuestionnaireScreenState, RecommendationsQuestionnaireSideEffect>(
        RecommendationsQuestionnaireScreenState.Initial
    ),
    EventHandler<RecommendationsQuestionnaireViewEvent> {

    /**
     * Set only by the Init event. Reading it before then throws.
     */
    lateinit var recommendationId: String

    private fun init() {
        appTracker.trackScreenView(recommendationId)
        // If loading fails, questionnaire stays null. Answer and comment events then do nothing,
        // and getAnswers would return an empty list.
        scope.launch {
            runCatching {
                val questionnaire = getQuestionnaire(Questionnaire.Name.RecommendedProducts)
                updateState(
                    state.value.copy(questionnaire = questionnaire.toPresentation())
                )
            }
                .onFailure {
                    appTracker.trackErrorGettingQuestionnaire(it.message ?: it.toString(), recommendationId)
                }
        }
    }

    private suspend fun submitQuestionnaire() {
        appTracker.trackQuestionnaireSubmit(recommendationId)
        // The button is disabled before the network call so the UI blocks a repeat tap while it
        // runs. It is turned back on only in onFailure.
        updateState(state.value.copy(submitButtonEnabled = false))
        runCatching {
            val answers = getAnswers(state.value.questionnaire)
            submitQuestionnaireAnswers(Questionnaire.Name.RecommendedProducts, answers)
            appTracker.trackQuestionnaireSubmitSuccess(recommendationId, answers)
            updateState(state.value.copy(isSubmitted = true))
        }.onFailure {
            appTracker.trackQuestionnaireSubmitFailure(recommendationId, it.message ?: it.toString())
            updateState(state.value.copy(submitButtonEnabled = true))
        }
    }

    /**
     * Each question maps to an Answer holding its id, the ids of its selected answers in list
     * order, and its comment. A null questionnaire gives an empty list.
     */
    private fun getAnswers(questionnaire: DisplayableQuestionnaire?) =
        questionnaire?.questions?.map {
            Questionnaire.Answer(
                it.id,
                it.answers.filter { answer -> answer.isSelected }.map { answer -> answer.id },
                it.comment
            )
        } ?: emptyList()

    // Once the question's answer limit is reached, all selections are cleared before applying the new one
    private fun updateAnswerSelection(
        question: DisplayableQuestionnaire.Question,
        questionAnswerId: String,
        isSelected: Boolean,
        hasReachedMaxAllowedAnswers: Boolean,
    ): List<DisplayableQuestionnaire.Question.Answer> {
        // Example: at the limit with A selected, selecting B first clears A and then sets B,
        // leaving only B. Deselecting never clears other answers.
        return question.answers
            .run { if (hasReachedMaxAllowedAnswers && isSelected) map { it.copy(isSelected = false) } else this }
            .map {
                if (it.id == questionAnswerId) it.copy(isSelected = isSelected) else it
            }
    }

    /**
     * Answer ids are matched across all questions. The clearing flag is true only for the question
     * that owns the id, so another question already at its limit keeps its selections.
     */
    private fun updateQuestionAnswerSelection(
        questionnaire: DisplayableQuestionnaire,
        questionAnswerId: String,
        isSelected: Boolean
    ) = questionnaire.questions.map { question ->
        question.copy(
            answers = updateAnswerSelection(
                question, questionAnswerId, isSelected,
                question.hasReachedMaxAllowedAnswers() && question.answers.any { it.id == questionAnswerId }
            )
        )
    }

    /**
     * Only the question whose id matches gets the new comment. With no match, the list comes back
     * unchanged.
     */
    private fun updateQuestionComment(
        questionnaire: DisplayableQuestionnaire,
        questionId: String,
        comment: String
    ) = questionnaire.questions.map { question ->
        question.copy(comment = if (questionId == question.id) comment else question.comment)
    }

    private fun updateQuestionnaire(questionId: String, comment: String) {
        state.value.questionnaire?.let { questionnaire ->
            val updatedQuestions = updateQuestionComment(questionnaire, questionId, comment)
            updateState(
                state.value.copy(questionnaire = questionnaire.copy(questions = updatedQuestions))
            )
        }
    }

    private fun updateQuestionnaire(answerId: String, isSelected: Boolean) {
        state.value.questionnaire?.let { questionnaire ->
            val updatedQuestions = updateQuestionAnswerSelection(questionnaire, answerId, isSelected)
            // Submit is enabled only when every question counts as answered. An empty question
            // list gives 0 == 0 and enables it.
            val submitButtonEnabled = updatedQuestions.count { it.isAnswered() } == updatedQuestions.size
            updateState(state.value.copy(questionnaire = questionnaire.copy(questions = updatedQuestions), submitButtonEnabled = submitButtonEnabled))
        }
    }

    /**
     * Answer and comment events share the overloaded name updateQuestionnaire. The overload is
     * picked by the second argument's type, Boolean or String.
     */
    override fun onEvent(event: RecommendationsQuestionnaireViewEvent) {
        when (event) {
            is RecommendationsQuestionnaireViewEvent.Init -> {
                recommendationId = event.recommendationId
                init()
            }

            RecommendationsQuestionnaireViewEvent.QuestionnaireSubmit -> {
                // submitQuestionnaire suspends, so it runs in the handler's scope rather than
                // blocking onEvent.
                scope.launch {
                    submitQuestionnaire()
                }
            }

            is RecommendationsQuestionnaireViewEvent.AnswerChange -> updateQuestionnaire(
                event.answerId,
                event.isSelected
            )

            is RecommendationsQuestionnaireViewEvent.CommentChange -> updateQuestionnaire(
                event.questionId,
                event.comment
            )
        }
    }
}
