package com.telvifen.merchant.dukan.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.dukan.data.remote.model.AddProductMediaResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanProductsGetResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanShop
import com.telvifen.merchant.dukan.data.remote.model.DukanShopCreateRequest
import com.telvifen.merchant.dukan.data.remote.model.DukanShopUpdateRequest
import com.telvifen.merchant.dukan.data.remote.model.ProductsUpdateStatusRequest
import com.telvifen.merchant.dukan.data.remote.model.UpdateProductRequest
import com.telvifen.network.HttpClient
import com.telvifen.network.delete
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import com.telvifen.network.post
import com.telvifen.network.put
import kotlinx.coroutines.withContext
import java.net.URLEncoder

private const val DUKAN_PATH = "api/dukan"

private const val DUKAN_PRODUCTS_PATH = "api/dukan/products"

internal class DukanApi(
    internal val httpClient: HttpClient,
    private val dispatcher: DataDispatcher
) {
    /**
     * The sku goes into the path as given, with no encoding, so it must already be a valid path
     * segment.
     */
    suspend fun addProduct(sku: String) {
        // The request runs on the data dispatcher rather than the caller's context, and the caller
        // suspends until it finishes.
        withContext(dispatcher) {
            // The response type is declared so the helper's response type can be inferred.
            val response: Unit = httpClient.post("api/dukan/products/$sku", Unit)
        }
    }

    /**
     * The media URI is sent as the request body, and the server's stored image URL comes back as
     * mediaUrl.
     */
    suspend fun addProductMedia(sku: String, mediaUri: String): AddProductMediaResponse =
        withContext(dispatcher) {
            httpClient.post("api/dukan/products/$sku/images", mediaUri)
        }

    suspend fun createShop(dukanShopCreateRequest: DukanShopCreateRequest) {
        withContext(dispatcher) {
            val response: Unit = httpClient.post("api/dukan", dukanShopCreateRequest)
        }
    }

    suspend fun deleteProductMedia(sku: String, mediaUrl: String) {
        withContext(dispatcher) {
            // Encoding keeps characters such as '/', '&' or '?' in the URL from ending the query
            // value early; for example "a/b c.png" becomes "a%2Fb+c.png".
            val encodedMediaUrl = URLEncoder.encode(mediaUrl, "UTF-8")
            val response: Unit = httpClient.delete("api/dukan/products/$sku/images?imageUrl=$encodedMediaUrl")
        }
    }

    suspend fun deleteProduct(sku: String) {
        withContext(dispatcher) {
            val response: Unit = httpClient.delete("api/dukan/products/$sku")
        }
    }

    /**
     * The suspending get infers its response type from this function's declared return type.
     */
    suspend fun getProducts(): DukanProductsGetResponse = withContext(dispatcher) {
        httpClient.suspendingGet("api/dukan/products")
    }

    suspend fun getShop(): DukanShop = withContext(dispatcher) {
        httpClient.suspendingGet("api/dukan")
    }

    /**
     * This sends the same PUT to api/dukan as updateShop and updateTikTokPixel, so what each one
     * changes rests only on the request the caller builds.
     */
    suspend fun updateEmbeddedCheckoutState(dukanShopUpdateRequest: DukanShopUpdateRequest) {
        withContext(dispatcher) {
            val response: Unit = httpClient.put("api/dukan", dukanShopUpdateRequest)
        }
    }

    suspend fun updateProduct(sku: String, updateProductRequest: UpdateProductRequest) {
        withContext(dispatcher) {
            val response: Unit = httpClient.put("api/dukan/products/$sku", updateProductRequest)
        }
    }

    /**
     * One PUT on the product collection carries the statuses for several products together.
     */
    suspend fun updateProductsStatuses(
        productsUpdateStatusRequest: ProductsUpdateStatusRequest
    ) {
        withContext(dispatcher) {
            val response: Unit = httpClient.put("api/dukan/products", productsUpdateStatusRequest)
        }
    }

    suspend fun updateShop(dukanShopUpdateRequest: DukanShopUpdateRequest) {
        withContext(dispatcher) {
            val response: Unit = httpClient.put("api/dukan", dukanShopUpdateRequest)
        }
    }

    suspend fun updateTikTokPixel(dukanShopUpdateRequest: DukanShopUpdateRequest) {
        withContext(dispatcher) {
            val response: Unit = httpClient.put("api/dukan", dukanShopUpdateRequest)
        }
    }
}
