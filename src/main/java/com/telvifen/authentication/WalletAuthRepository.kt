/*
 * Tracks wallet authentication: the check reads a cached flag before asking the remote API, and
 * setIsAuthenticated sets that flag so later checks stop reaching the API.
 */
package com.telvifen.authentication

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.telvifen.authentication.api.WalletAuthApi
import com.telvifen.authentication.cache.WalletAuthCache

class WalletAuthRepository(
    private val api: WalletAuthApi,
    private val cache: WalletAuthCache
) {

    // Once the wallet is marked authenticated locally, the remote check is skipped.
    fun checkAuthWalletState(id: String): Single<Boolean> {
        if (cache.isAuthenticated) return singleOf(false)
        return api.checkWalletAuthState(id)
    }

    fun setIsAuthenticated(): Completable {
        // The flag is written only when the Completable is subscribed, not when this method is
        // called.
        return completable { emitter ->
            cache.isAuthenticated = true
            emitter.onComplete()
        }
    }
}
