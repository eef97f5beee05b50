/*
 * Declares a wrapper whose single call sends a GET to the caller-supplied path and emits the
 * parsed list of wallet auth states.
 */
package com.telvifen.authentication.api

import com.badoo.reaktive.single.Single
import com.telvifen.authentication.api.model.ApiResponse
import com.telvifen.authentication.api.model.ApiWalletAuthState
import com.telvifen.network.HttpClient

class HttpClientWalletAuthApi(
    private val httpClient: HttpClient
) {
    fun checkWalletAuthState(path: String): Single<ApiResponse<List<ApiWalletAuthState>>> = with(httpClient) {
        get<ApiResponse<List<ApiWalletAuthState>>>(path)
    }
}
