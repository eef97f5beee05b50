/*
 * Registers the questionnaire data layer in a Kodein module: the API is built from the injected
 * HTTP client and data dispatcher, and the repository from the API and cache.
 */
package com.telvifen.merchant.questionnaire.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.questionnaire.data.QuestionnaireRepositoryImpl
import com.telvifen.merchant.questionnaire.data.local.QuestionnaireCache
import com.telvifen.merchant.questionnaire.data.remote.QuestionnaireApi
import com.telvifen.merchant.questionnaire.domain.QuestionnaireRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

internal object QuestionnaireDataDI {
    val module = DI.Module("Questionnaire Data DI") {
        bindProvider<QuestionnaireApi> {
            val httpClient: HttpClient = instance()
            val dispatcher: DataDispatcher = instance()
            QuestionnaireApi(httpClient, dispatcher)
        }
        // A singleton, so every repository the provider below creates shares one cache; were it a
        // provider, each repository would start empty and always refetch.
        bindSingleton<QuestionnaireCache> { QuestionnaireCache() }
        bindProvider<QuestionnaireRepository> {
            val api: QuestionnaireApi = instance()
            val cache: QuestionnaireCache = instance()
            QuestionnaireRepositoryImpl(
                api = api,
                cache = cache
            )
        }
    }
}
