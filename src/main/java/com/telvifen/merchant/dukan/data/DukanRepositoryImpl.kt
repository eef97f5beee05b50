package com.telvifen.merchant.dukan.data

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.dukan.data.remote.DukanApi
import com.telvifen.merchant.dukan.data.remote.addProductMedia as uploadProductMedia
import com.telvifen.merchant.dukan.data.remote.mapper.toApi
import com.telvifen.merchant.dukan.data.remote.mapper.toDomain
import com.telvifen.merchant.dukan.data.remote.model.DukanShopCreateRequest
import com.telvifen.merchant.dukan.data.remote.model.DukanShopUpdateRequest
import com.telvifen.merchant.dukan.data.remote.model.DukanShopUpdateRequest.Integrations
import com.telvifen.merchant.dukan.data.remote.model.DukanShopUpdateRequest.Integrations.Pixel
import com.telvifen.merchant.dukan.data.remote.model.ProductsUpdateStatusRequest
import com.telvifen.merchant.dukan.data.remote.model.ProductsUpdateStatusRequest.Product.Status.Active
import com.telvifen.merchant.dukan.data.remote.model.ProductsUpdateStatusRequest.Product.Status.Draft
import com.telvifen.merchant.dukan.data.remote.model.UpdateProductRequest
import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.merchant.dukan.domain.entity.DukanProduct
import com.telvifen.merchant.dukan.domain.entity.DukanShop
import com.telvifen.merchant.dukan.domain.error.Errors

internal class DukanRepositoryImpl(
    private val api: DukanApi
) : DukanRepository {
    override suspend fun addProduct(sku: String) {
        api.addProduct(sku = sku)
    }

    override suspend fun addProductMedia(
        sku: String,
        mediaUri: String
    ): String {
        // The local file is uploaded (the API member of the same name, which it would otherwise
        // call, posts only the path). The returned mediaUrl is the value deleteProductMedia
        // expects later, not the local mediaUri.
        return api.uploadProductMedia(
            sku = sku,
            mediaUri = mediaUri
        ).mediaUrl
    }

    /**
     * The new id is appended to the list read from getShop, so ShopNotFound can propagate from
     * here. List plus does not remove duplicates: an existing list ["a"] plus "a" sends ["a",
     * "a"].
     */
    override suspend fun addTikTokPixel(pixelId: String) {
        val shop = getShop()
        val pixels = shop.integrations.tiktokPixel.ids
        updateTikTokPixels(pixels = pixels + pixelId)
    }

    override suspend fun createShop(
        name: String,
        slug: String
    ) {
        api.createShop(
            DukanShopCreateRequest(
                slug = slug,
                name = name
            )
        )
    }

    override suspend fun deleteProduct(sku: String) {
        api.deleteProduct(sku = sku)
    }

    override suspend fun deleteProductMedia(
        sku: String,
        mediaUrl: String
    ) {
        api.deleteProductMedia(
            sku = sku,
            mediaUrl = mediaUrl
        )
    }

    /**
     * List minus drops only the first matching element, so ["a", "b", "a"] minus "a" sends ["b",
     * "a"]. An id that is not present leaves the list unchanged, but the update request is still
     * sent.
     */
    override suspend fun deleteTikTokPixel(pixelId: String) {
        val shop = getShop()
        val pixels = shop.integrations.tiktokPixel.ids
        updateTikTokPixels(pixels = pixels - pixelId)
    }

    override suspend fun getProducts(): List<DukanProduct> {
        return api.getProducts().toDomain()
    }

    override suspend fun getShop(): DukanShop {
        return try {
            // Only the client NotFound case is translated into a domain error. Other API
            // exceptions propagate to the caller unchanged.
            api.getShop().toDomain()
        } catch (e: ApiException.Client.NotFound) {
            throw Errors.ShopNotFound
        }
    }

    override suspend fun updateEmbeddedCheckoutState(enable: Boolean) {
        api.updateEmbeddedCheckoutState(
            DukanShopUpdateRequest(hasEmbeddedCheckoutEnabled = enable)
        )
    }

    override suspend fun updateProductDescription(
        sku: String,
        description: String
    ) {
        api.updateProduct(
            sku = sku,
            UpdateProductRequest(
                description = description
            )
        )
    }

    /**
     * originalPrice is passed through as given, including null, alongside the required
     * sellingPrice in one request.
     */
    override suspend fun updateProductPrices(
        sku: String,
        sellingPrice: Double,
        originalPrice: Double?
    ) {
        api.updateProduct(
            sku = sku,
            UpdateProductRequest(
                sellingPrice = sellingPrice,
                originalPrice = originalPrice
            )
        )
    }

    override suspend fun updateProductTitle(
        sku: String,
        title: String
    ) {
        api.updateProduct(
            sku = sku,
            UpdateProductRequest(title = title)
        )
    }

    /**
     * Keys are SKUs, so each SKU appears once in the body. True maps to Active and false to Draft,
     * for example {"A": true, "B": false} becomes A Active and B Draft. An empty map still sends a
     * request with an empty product list.
     */
    override suspend fun updateProductsStatuses(products: Map<String, Boolean>) {
        val body = ProductsUpdateStatusRequest(
            products = products.map { (sku, isActive) ->
                ProductsUpdateStatusRequest.Product(
                    sku = sku,
                    status = if (isActive) Active else Draft
                )
            }
        )
        api.updateProductsStatuses(body)
    }

    override suspend fun updateShop(
        state: DukanShop.State,
        name: String,
        slug: String,
        email: String,
        phoneNumber: String
    ) {
        // The domain state is converted to its API form with toApi. All five fields are sent
        // together in one request.
        api.updateShop(
            DukanShopUpdateRequest(
                slug = slug,
                name = name,
                email = email,
                phoneNumber = phoneNumber,
                state = state.toApi()
            )
        )
    }

    /**
     * Sends only the TikTok pixel id list;
     * all other shop fields are left unset.
     */
    private suspend fun updateTikTokPixels(pixels: List<String>) {
        api.updateTikTokPixel(
            DukanShopUpdateRequest(
                integrations = Integrations(
                    tiktokPixel = Pixel(ids = pixels)
                )
            )
        )
    }
}
