/*
 * Publishes a user profile and handles account deactivation through the remote user API. A profile
 * submission maps the response to a verification state, caches that state, drops the stored
 * profile and replaces the auth token with one built from the response. The deactivation and
 * deletion calls each clear the auth token once the request returns. ApiException.Client errors go
 * to handleErrors; other exceptions propagate.
 */
package com.telvifen.merchant.user.data

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.authtoken.TokenCache
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.auth.data.local.VerificationStateCache
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.data.remote.UserApi
import com.telvifen.merchant.user.data.remote.error.handleErrors
import com.telvifen.merchant.user.data.remote.mapper.RemoteMapper
import com.telvifen.merchant.user.data.remote.mapper.toRequest
import com.telvifen.merchant.user.data.remote.response.PublishProfileResponse
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.user.domain.UserRepository
import com.telvifen.merchant.user.domain.entity.User

class UserRepositoryImpl internal constructor(
    private val api: UserApi,
    private val mapper: RemoteMapper,
    private val tokenCache: TokenCache,
    private val verificationStateCache: VerificationStateCache,
    private val profileRepository: ProfileRepository,
) : UserRepository {

    override suspend fun submitProfile(profile: User.Profile): VerificationState =
        try {
            api
                .publishProfile(
                    profile.toRequest(),
                ).doAfterSubmitProfile()
        } catch (exception: ApiException.Client) {
            exception.handleErrors()
        }

    private fun PublishProfileResponse.doAfterSubmitProfile(): VerificationState {
        val response = this
        val verificationState = mapper.toVerificationState(response)
        verificationStateCache.put(verificationState)
        profileRepository.forgetProfile()

        // Pass token response
        val refreshToken = tokenCache.getToken().blockingGet()?.refreshToken.orEmpty()
        api.clearAuthToken()
        // blockingAwait holds this call until the new token is stored.
        tokenCache.putToken(mapper.toToken(response, refreshToken)).blockingAwait()

        return verificationState
    }

    override suspend fun requestAccountDeactivation() =
        try {
            api.requestAccountDeactivation()
            // Runs only if the request did not throw, so a rejected request leaves the token in
            // place.
            api.clearAuthToken()
        } catch (exception: ApiException.Client) {
            exception.handleErrors()
        }

    override suspend fun requestAccountDeactivation(
        password: String,
    ) =
        try {
            // The password overload calls deleteAccount rather than the deactivation endpoint.
            api.deleteAccount(password)
            api.clearAuthToken()
        } catch (exception: ApiException.Client) {
            exception.handleErrors()
        }
}
