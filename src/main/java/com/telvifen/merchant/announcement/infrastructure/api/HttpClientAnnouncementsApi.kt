/*
 * Issues a GET for announcements at a caller-supplied path on the shared HttpClient, typed so the
 * result is an ApiResponse envelope holding a list of ApiAnnouncements.
 */
package com.telvifen.merchant.announcement.infrastructure.api

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.announcement.infrastructure.api.model.ApiAnnouncements
import com.telvifen.merchant.announcement.infrastructure.api.model.ApiResponse
import com.telvifen.network.HttpClient

class HttpClientAnnouncementsApi(private val httpClient: HttpClient) {

    fun getAnnouncements(path: String): Single<ApiResponse<List<ApiAnnouncements>>> {
        return httpClient.get<ApiResponse<List<ApiAnnouncements>>>(path)
    }
}
