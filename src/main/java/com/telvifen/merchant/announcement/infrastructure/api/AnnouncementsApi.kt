/*
 * Fetches announcements from a fixed relative endpoint through HttpClientAnnouncementsApi and
 * unwraps the response envelope, so callers receive only the ApiAnnouncements list.
 */
package com.telvifen.merchant.announcement.infrastructure.api

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.announcement.infrastructure.api.model.ApiAnnouncements

class AnnouncementsApi(private val httpClient: HttpClientAnnouncementsApi) {

    /**
     * Errors from the request pass through map unchanged; only a successful response is unwrapped.
     */
    fun getAnnouncements(): Single<List<ApiAnnouncements>> =
        httpClient.getAnnouncements(ANNOUNCEMENTS_BANNER_PATH).map { it.data }

    companion object {
        private const val ANNOUNCEMENTS_BANNER_PATH: String = "api/announcement/getAnnouncements"
    }
}
