package com.telvifen.merchant.questionnaire.domain

class IsQuestionnaireEnabledUseCase(
    private val repository: QuestionnaireRepository
) {
    /**
     * Adds no rule of its own; the repository decides whether the questionnaire is enabled.
     */
    suspend operator fun invoke(name: Questionnaire.Name): Boolean {
        return repository.isQuestionnaireEnabled(name)
    }
}
