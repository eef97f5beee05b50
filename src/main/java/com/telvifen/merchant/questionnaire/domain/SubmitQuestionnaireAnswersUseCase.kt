package com.telvifen.merchant.questionnaire.domain

class SubmitQuestionnaireAnswersUseCase(
    private val repository: QuestionnaireRepository
) {
    /**
     * Returns the repository's ResultStatus unchanged; answers are not checked against the
     * questions here.
     */
    suspend operator fun invoke(
        name: Questionnaire.Name,
        answers: List<Questionnaire.Answer>
    ) = repository.submitAnswers(name, answers)
}
