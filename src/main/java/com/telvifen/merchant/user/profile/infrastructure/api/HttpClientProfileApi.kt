/*
 * Thin wrapper that passes profile reads and writes to the shared HttpClient and returns Reaktive
 * Single or Completable streams. Callers supply each endpoint path, so no URLs are built here.
 */
package com.telvifen.merchant.user.profile.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfile
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfileUpdate
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiResponse
import com.telvifen.network.HttpClient

class HttpClientProfileApi(
    private val httpClient: HttpClient
) {
    fun getProfile(path: String): Single<ApiResponse<ApiProfile>> =
        httpClient.get(path)

    /**
     * Sends a PATCH whose body is encoded with the update's generated serializer; the Completable
     * signals only success or error.
     */
    fun updateProfile(path: String, apiProfileUpdate: ApiProfileUpdate): Completable =
        httpClient.patchToCompletable(path, ApiProfileUpdate.serializer(), apiProfileUpdate)

    /**
     * Forwards the image location and username unchanged to a multipart POST.
     */
    fun updateProfilePicture(path: String, imageUri: String, username: String): Completable =
        httpClient.postMultipartToCompletable(path, imageUri, username)
}
