/*
 * Wraps the user profile endpoints as Reaktive Singles: reading one's own profile, patching it and
 * uploading a picture. Each method hands a single request with a fixed path to the shared
 * HttpClient.
 */
package com.telvifen.merchant.user.profile.infrastructure.api

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.profile.infrastructure.api.model.UpdatePicResponse
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfile
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfileUpdate
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiResponse
import com.telvifen.network.HttpClient

class ProfileApi(private val httpClient: HttpClient) {
    fun getProfile(): Single<ApiResponse<ApiProfile>> = httpClient.get(VIEW_PROFILE_PATH)

    /**
     * The update is sent with its own serializer, and the reply has the same ApiProfile shape as
     * getProfile.
     */
    fun updateProfile(apiProfileUpdate: ApiProfileUpdate): Single<ApiResponse<ApiProfile>> =
        httpClient.patchToSingle(UPDATE_PROFILE_PATH, ApiProfileUpdate.serializer(), apiProfileUpdate)

    // Uploads the image as multipart form data; the username is sent as the file name.
    fun updateProfilePicture(imageUri: String, username: String): Single<UpdatePicResponse> =
        httpClient.postMultipartToSingle(UPDATE_PROFILE_PICTURE_PATH, imageUri, username)

    /**
     * The picture upload path is under api/auth, while the two profile paths are under api/user.
     */
    companion object {
        private const val VIEW_PROFILE_PATH = "api/user/viewOwnProfile"
        private const val UPDATE_PROFILE_PATH = "api/user/updateProfile"
        private const val UPDATE_PROFILE_PICTURE_PATH = "api/auth/updatePic"
    }
}
