/*
 * Wraps the remote questionnaire API behind the domain repository, converting domain names and
 * answers to API form on the way out and results back to domain form. Questionnaire details are
 * read cache-first: only a miss goes through fetchFromApi, which stores what it loads. Enabled
 * checks, submissions and declines always go straight to the API.
 */
package com.telvifen.merchant.questionnaire.data

import com.telvifen.merchant.questionnaire.data.local.QuestionnaireCache
import com.telvifen.merchant.questionnaire.data.remote.QuestionnaireApi
import com.telvifen.merchant.questionnaire.data.remote.toApi
import com.telvifen.merchant.questionnaire.data.remote.toDomain
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.domain.QuestionnaireRepository
import com.telvifen.merchant.utils.LocaleTools

internal class QuestionnaireRepositoryImpl(
    private val api: QuestionnaireApi,
    private val cache: QuestionnaireCache
) : QuestionnaireRepository {

    override suspend fun isQuestionnaireEnabled(name: Questionnaire.Name): Boolean =
        api.isQuestionnaireEnabled(name.toApi()).enabled

    /**
     * The cache lookup and fetchFromApi's save both use name.toApi() as the key, so a
     * questionnaire fetched once is served from the cache on later calls.
     */
    override suspend fun getQuestionnaire(name: Questionnaire.Name): Questionnaire = cache.getQuestionnaire(name.toApi())
        ?: fetchFromApi(name.toApi())

    override suspend fun submitAnswers(
        name: Questionnaire.Name,
        answers: List<Questionnaire.Answer>
    ): Questionnaire.ResultStatus = api
        .submitAnswers(
            name.toApi(),
            answers.toApi()
        ).toDomain()

    override suspend fun declineForQuestionnaire(name: Questionnaire.Name) {
        api.declineForQuestionnaire(name.toApi())
    }

    private suspend fun fetchFromApi(name: String): Questionnaire {
        // The locale is read before the request is made
        val locale = LocaleTools.locale
        // The cache key is only the name, so the locale in effect at the first fetch decides the
        // cached result.
        val questionnaire = api.getQuestionnaireDetails(name).toDomain(locale)
        cache.saveQuestionnaire(name, questionnaire)
        return questionnaire
    }
}
