package com.telvifen.merchant.questionnaire.domain

class GetQuestionnaireUseCase(
    private val repository: QuestionnaireRepository
) {
    /**
     * The return type is inferred, so it always matches getQuestionnaire in the repository.
     */
    suspend operator fun invoke(name: Questionnaire.Name) =
        repository.getQuestionnaire(name)
}
