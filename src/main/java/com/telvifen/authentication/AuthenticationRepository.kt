/*
 * Combines the users API with the local caches that must change around sign-in and sign-out. Both
 * sign-in paths call the API first, then write to the caches, and then emit the logged-in user.
 * Each reactive cache write is wrapped in onErrorComplete, so a cache failure never fails a
 * successful login. Sign-out clears the opt-in cache and the wallet flag only after the API call
 * completes.
 */
package com.telvifen.authentication

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.completable.onErrorComplete
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.Single
import com.telvifen.authentication.api.UsersApi
import com.telvifen.authentication.cache.AuthCredentialCache
import com.telvifen.authentication.cache.WalletAuthCache
import com.telvifen.authentication.model.Credential
import com.telvifen.authentication.model.LoggedInUser
import com.telvifen.authentication.model.SocialUser
import com.telvifen.merchant.auth.data.local.OptInCache
import com.telvifen.merchant.auth.data.local.VerificationStateCache
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache.Companion.toDataModel

/**
 * The constructor is internal, so instances can only be built inside this module.
 */
class AuthenticationRepository internal constructor(
    private val usersApi: UsersApi,
    private val authCredentialCache: AuthCredentialCache,
    private val userFeaturesCache: UserFeaturesCache,
    private val verificationStateCache: VerificationStateCache,
    private val optInCache: OptInCache,
    private val walletAuthCache: WalletAuthCache,
) {
    fun getCredential(): Maybe<Credential> {
        return authCredentialCache.getCredential()
    }

    fun observeAuthenticationFailures(): ObservableWrapper<Unit> {
        return usersApi.observeAuthenticationFailures()
    }

    @Deprecated("Use [AuthRepository.loginByEmail] or [AuthRepository.loginByPhoneNumber]")
    fun signIn(username: String, password: String): Single<LoggedInUser> {
        // The feature cache is written before the credential. The stored Credential holds only the
        // username, never the password.
        return usersApi.login(username, password)
            .flatMap { loggedInUser ->
                val andThen = userFeaturesCache.putUserFeature(
                    loggedInUser.features.toDataModel()
                )
                    .onErrorComplete()
                    .andThen(
                        authCredentialCache.putCredential(
                            Credential(username)
                        ).onErrorComplete()
                    )
                // asSingle emits loggedInUser once both cache writes have finished or had their
                // errors dropped.
                andThen.asSingle(loggedInUser)
            }
    }

    fun signOut(): Completable {
        return usersApi.signOut()
            .doOnAfterComplete {
                // These lines run only after the API sign-out completes. If the API call fails,
                // the opt-in cache and the wallet flag stay as they were.
                optInCache.clear()
                walletAuthCache.isAuthenticated = false
            }
    }

    /**
     * Unlike signIn, this path stores no credential. Verification state is written with a direct
     * put, and only when it is non-null.
     */
    fun socialSignIn(socialUser: SocialUser): Single<LoggedInUser> {
        return usersApi.loginSocial(socialUser)
            .flatMap { loggedInUser ->
                loggedInUser.verificationState?.let { verificationState ->
                    verificationStateCache.put(verificationState)
                }
                userFeaturesCache.putUserFeature(loggedInUser.features.toDataModel())
                    .onErrorComplete()
                    .asSingle(loggedInUser)
            }
    }
}
