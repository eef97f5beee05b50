package com.telvifen.merchant.questionnaire.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.network.HttpClient
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import com.telvifen.network.patch
import com.telvifen.network.post
import kotlinx.coroutines.withContext

/**
 * Relative path with no leading slash, resolved against the requests' base URL.
 */
private const val QUESTIONNAIRE_PATH = "api/questionnaires"

/**
 * One questionnaire per name: whether it is on, its questions, the merchant's answers and a
 * decline. Every request runs on the data dispatcher.
 */
internal class QuestionnaireApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher,
) {
    suspend fun isQuestionnaireEnabled(name: String): QuestionnaireEnabledResponse = withContext(dispatcher) {
        httpClient.suspendingGet<QuestionnaireEnabledResponse>(path = "$QUESTIONNAIRE_PATH/$name/enabled")
    }

    suspend fun getQuestionnaireDetails(name: String): QuestionnaireResponse = withContext(dispatcher) {
        httpClient.suspendingGet<QuestionnaireResponse>(path = "$QUESTIONNAIRE_PATH/$name")
    }

    suspend fun submitAnswers(
        name: String,
        request: QuestionnaireSubmittingRequest,
    ): QuestionnaireSubmittingResponse = withContext(dispatcher) {
        httpClient.post<QuestionnaireSubmittingRequest, QuestionnaireSubmittingResponse>(
            path = "$QUESTIONNAIRE_PATH/$name/answers",
            body = request,
        )
    }

    suspend fun declineForQuestionnaire(name: String) {
        withContext(dispatcher) {
            httpClient.patch<Unit, Unit>(path = "$QUESTIONNAIRE_PATH/$name/decline")
        }
    }
}
