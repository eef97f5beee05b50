/*
 * Fetches leads from an HTTP backend and exposes them as suspend functions. Each method starts a
 * Reaktive Single request on HttpClient and bridges it into a coroutine with suspendCoroutine,
 * which returns the decoded body or throws the request's error. Both requests use one path; single
 * lookup appends the id as a path parameter.
 */
package com.telvifen.merchant.leads.data.api

import com.badoo.reaktive.single.subscribe
import com.soywiz.klock.DateTime
import com.telvifen.merchant.leads.data.model.ApiLead
import com.telvifen.merchant.leads.data.model.ApiLeadsResponse
import com.telvifen.merchant.utils.DateTools
import com.telvifen.network.HttpClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("unused", "FunctionName")
class LeadsApi(private val httpClient: HttpClient) {
    companion object {
        private const val GET_LEADS_PATH = "/api/lead-management/leads"
    }

    suspend fun getLeadById(leadId: String): ApiLead {
        // A Single emits either success or error, so the continuation is resumed once and the
        // caller stays suspended until then.
        return suspendCoroutine { continuation ->
            httpClient.get<ApiLead>(
                path = GET_LEADS_PATH,
                pathParameter = leadId
            ).subscribe(
                onSuccess = continuation::resume,
                onError = continuation::resumeWithException
            )
        }
    }

    suspend fun getLeads(
        page: Int,
        pageSize: Int,
        country: String,
        fromDate: DateTime,
        toDate: DateTime
    ): List<ApiLead> {
        return suspendCoroutine { continuation ->
            val queryParams = mapOf(
                "page" to page.toString(),
                "pageSize" to pageSize.toString(),
                "country" to country,
                "fromDate" to with(DateTools) { fromDate.toApiFormat() },
                "toDate" to with(DateTools) { toDate.toApiFormat() }
            )

            // The response is decoded as a wrapper, and only its leads list is handed to the
            // caller.
            httpClient.get<ApiLeadsResponse>(
                path = GET_LEADS_PATH,
                queryParams = queryParams
            ).subscribe(
                onError = continuation::resumeWithException,
                onSuccess = { continuation.resume(it.leads) }
            )
        }
    }
}
