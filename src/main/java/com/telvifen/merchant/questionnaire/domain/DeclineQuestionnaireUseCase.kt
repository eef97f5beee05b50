package com.telvifen.merchant.questionnaire.domain

/**
 * Adds no rule of its own; declining is handled entirely by the repository.
 */
class DeclineQuestionnaireUseCase(
    private val repository: QuestionnaireRepository
) {
    suspend operator fun invoke(name: Questionnaire.Name) {
        repository.declineForQuestionnaire(name)
    }
}
