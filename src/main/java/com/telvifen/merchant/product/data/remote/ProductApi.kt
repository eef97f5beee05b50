/*
 * Calls the merchant product HTTP endpoints for a variant-group search, a per-SKU stock
 * availability lookup and a pre-order product listing. Each suspend method switches to the
 * injected data dispatcher with withContext, so the network work runs there rather than on the
 * caller's thread. Search calls the post extension directly, while the other two get a Reaktive
 * Single and block on it with blockingGet.
 */
package com.telvifen.merchant.product.data.remote

import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.product.data.remote.request.GetPreOrderProductsBody
import com.telvifen.merchant.product.data.remote.request.SearchProductsBody
import com.telvifen.merchant.product.data.remote.response.ProductStockAvailabilityResponse
import com.telvifen.merchant.product.data.remote.response.SearchProductsResponse
import com.telvifen.network.HttpClient
import com.telvifen.network.post
import kotlinx.coroutines.withContext

private const val PRODUCTS_SEARCH_PATH = "api/variant-groups/search"
private const val PRODUCTS_PRE_ORDER_PATH = "api/preorder/products"
/**
 * The SKU is inserted into the path as is; for example, sku ABC12 gives
 * api/products/ABC12/stock-availability.
 */
private fun getProductStockAvailabilityPath(sku: String) = "api/products/$sku/stock-availability"

class ProductApi(
    private val dispatcher: DataDispatcher,
    private val client: HttpClient,
) {
    suspend fun search(
        query: String?,
        categoryId: String?,
        sortBy: String,
        isLockedOnly: Boolean,
        page: Int?,
        pageSize: Int?
    ): SearchProductsResponse =
        withContext(dispatcher) {
            // Nullable filters and paging values are passed into the body as they are.
            client.post<SearchProductsBody, SearchProductsResponse>(
                path = "api/variant-groups/search",
                body = SearchProductsBody(
                    query = query,
                    categoryId = categoryId,
                    sortBy = sortBy,
                    isLockedOnly = isLockedOnly,
                    page = page,
                    pageSize = pageSize
                )
            )
        }

    suspend fun getProductStockAvailability(
        sku: String,
    ): ProductStockAvailabilityResponse =
        withContext(dispatcher) {
            // The client's get yields a Single; block on it inside the data dispatcher.
            client.get<ProductStockAvailabilityResponse>(
                path = getProductStockAvailabilityPath(sku),
            ).blockingGet()
        }

    suspend fun getPreOrderProducts(
        page: Int,
        pageSize: Int,
        sortBy: String,
    ): SearchProductsResponse {
        // The body is built before switching dispatchers, so only the request and the blocking
        // wait run on the data dispatcher.
        val body = GetPreOrderProductsBody(
            page = page,
            pageSize = pageSize,
            sortBy = sortBy
        )
        return withContext(dispatcher) {
            // The serializer is passed explicitly to postToSingle, and blockingGet then waits for
            // the Single's result, so an error emitted by the Single is thrown from this call.
            client.postToSingle<GetPreOrderProductsBody, SearchProductsResponse>(
                path = "api/preorder/products",
                serializer = GetPreOrderProductsBody.serializer(),
                data = body
            ).blockingGet()
        }
    }
}
