/*
 * Wraps the HTTP calls for listing a user's stores, linking a store through a provider, pushing a
 * product to a store and unlinking a store. Each method switches to the injected dispatcher with
 * withContext, so it can be called from any coroutine. Listing uses a user-scoped path, while the
 * other calls build on the shared stores path.
 */
package com.telvifen.merchant.stores.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.stores.data.remote.models.ApiProvider
import com.telvifen.merchant.stores.data.remote.models.LinkStoreRequest
import com.telvifen.merchant.stores.data.remote.models.StoresResponse
import com.telvifen.network.HttpClient
import com.telvifen.network.delete
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import com.telvifen.network.post
import kotlinx.coroutines.withContext

class StoresApi(private val httpClient: HttpClient, private val dispatcher: DataDispatcher) {
    /**
     * The declared return type supplies the response type for the suspending get.
     */
    suspend fun getStores(): List<StoresResponse> = withContext(dispatcher) {
        httpClient.suspendingGet(
            path = GET_STORES_PATH
        )
    }

    /**
     * The provider and linking code go in the request body, and the response is typed as Unit.
     */
    suspend fun linkStore(provider: ApiProvider, linkingCode: String) = withContext(dispatcher) {
        httpClient.post<LinkStoreRequest, Unit>(
            path = STORES_PATH,
            body = LinkStoreRequest(provider, linkingCode)
        )
    }

    // The provider is sent as a query parameter; the request has no body.
    suspend fun pushProductToStore(storeId: String, productSku: String, provider: ApiProvider) =
        withContext(dispatcher) {
            httpClient.post<Unit, Unit>(
                path = getPushToStorePath(
                    storeId,
                    productSku
                ),
                queryParameters = mapOf(
                    "provider" to provider.name
                )
            )
        }

    suspend fun unlinkStore(storeId: String) = withContext(dispatcher) {
        // For example, storeId "42" deletes "api/stores/42".
        httpClient.delete<Unit>("$STORES_PATH/$storeId")
    }

    companion object {
        private const val GET_STORES_PATH = "api/users/stores"
        private const val STORES_PATH = "api/stores"

        /**
         * For example, storeId "s1" and productSku "A-7" give "api/stores/s1/products/A-7".
         */
        private fun getPushToStorePath(storeId: String, productSku: String) =
            "$STORES_PATH/$storeId/products/$productSku"
    }
}
