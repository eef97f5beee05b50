package com.telvifen.merchant.user.data.remote

import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.user.data.remote.request.DeleteAccountRequest
import com.telvifen.merchant.user.data.remote.request.PublishProfileRequest
import com.telvifen.merchant.user.data.remote.response.PublishProfileResponse
import com.telvifen.network.HttpClient
import com.telvifen.network.patch
import kotlinx.coroutines.withContext

/**
 * Only publishProfile switches to the data dispatcher. The other calls run in the caller's
 * context.
 */
class UserApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher,
) {

    /**
     * Publishes the user's profile to the backend.
     * Executes PATCH api/users/user-profile and blocks on the result inside the data dispatcher.
     *
     * @param request The profile data to be published
     * @return Response from the server
     */
    suspend fun publishProfile(request: PublishProfileRequest): PublishProfileResponse = withContext(dispatcher) {
        // blockingGet holds a data-dispatcher thread until the Single finishes, so the suspended
        // caller's thread stays free. A failed Single throws here and reaches the caller.
        httpClient.patchToSingle<PublishProfileRequest, PublishProfileResponse>(
            path = USERS_PUBLISH_PATH,
            serializer = PublishProfileRequest.serializer(),
            data = request,
        ).blockingGet()
    }

    /**
     * Account deactivation endpoint
     * Executes PATCH api/users/deactivate
     */
    @Deprecated("Use deleteAccount instead")
    suspend fun requestAccountDeactivation() {
        httpClient.patch<Unit, Unit>(path = REQUEST_ACCOUNT_DEACTIVATION_PATH)
    }

    /**
     * Account deletion endpoint (v2)
     * Executes PATCH /api/v2/users/deactivate
     *
     * @param password User's current password for verification
     */
    suspend fun deleteAccount(password: String) {
        val request = DeleteAccountRequest(password)
        // The v2 endpoint takes the current password in the body. The deprecated
        // requestAccountDeactivation takes no argument.
        httpClient.patch<DeleteAccountRequest, Unit>(
            path = DELETE_ACCOUNT_PATH,
            body = request,
        )
    }

    fun clearAuthToken() {
        httpClient.clearAuthToken()
    }

    companion object {
        private const val REQUEST_ACCOUNT_DEACTIVATION_PATH = "api/users/deactivate"
        private const val DELETE_ACCOUNT_PATH = "/api/v2/users/deactivate"
        private const val USERS_PUBLISH_PATH = "api/users/user-profile"
    }
}
