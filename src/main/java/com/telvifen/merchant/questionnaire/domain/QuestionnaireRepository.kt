package com.telvifen.merchant.questionnaire.domain

interface QuestionnaireRepository {
    /**
     * The return type is non-null, so a missing questionnaire cannot be reported as null.
     */
    suspend fun getQuestionnaire(name: Questionnaire.Name): Questionnaire
    suspend fun submitAnswers(
        name: Questionnaire.Name,
        answers: List<Questionnaire.Answer>
    ): Questionnaire.ResultStatus

    suspend fun isQuestionnaireEnabled(name: Questionnaire.Name): Boolean

    suspend fun declineForQuestionnaire(name: Questionnaire.Name)
}
