/*
 * Fetches the ID lists for the protected_wallet feature and emits true when the given ID appears
 * in any of them.
 */
package com.telvifen.authentication.api

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

class WalletAuthApi(private val httpClient: HttpClientWalletAuthApi) {

    fun checkWalletAuthState(id: String): Single<Boolean> =
        httpClient.checkWalletAuthState(CHECK_WALLET_AUTH_STATE)
            .map { response ->
                response.data.any { getAuthState ->
                    getAuthState.tagerIds.split(",").any { it == id }
                }
            }

    companion object {
        private const val CHECK_WALLET_AUTH_STATE = "/api/userFeatures/getTagerIdsbyFeature/protected_wallet"
    }
}
