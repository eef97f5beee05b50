/*
 * Sends cart requests through the shared HttpClient, using paths supplied by the caller. Adding
 * issues a PATCH with a serialized ApiModifiedCartItem body. Reading issues a GET decoded as
 * ApiResponse<ApiCart>. Removing issues a PATCH given only the path.
 */
package com.telvifen.merchant.cart.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.cart.infrastructure.api.model.ApiCart
import com.telvifen.merchant.cart.infrastructure.api.model.ApiModifiedCartItem
import com.telvifen.merchant.cart.infrastructure.api.model.ApiResponse
import com.telvifen.network.HttpClient

internal class HttpClientCartApi(
        private val httpClient: HttpClient
) {

    /**
     * The explicit serializer tells the client how to encode the item as the request body.
     */
    fun addToCart(
            path: String,
            apiModifiedCartItem: ApiModifiedCartItem
    ): Completable =
            httpClient
                    .patchToCompletable(
                            path,
                            ApiModifiedCartItem.serializer(),
                            apiModifiedCartItem
                    )

    fun getCart(
            path: String
    ): Single<ApiResponse<ApiCart>> =
            httpClient
                    .get<ApiResponse<ApiCart>>(path = path)

    /**
     * Removal uses PATCH rather than DELETE, and the product id is already part of the path.
     */
    fun removeFromCart(
            path: String
    ): Completable =
            httpClient
                    .patchToCompletable<Unit>(path)

}
