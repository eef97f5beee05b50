/*
 * Wraps the product HTTP client in Reaktive Singles that build request paths from the companion's
 * relative path constants and map raw responses into domain models. Most calls are one request
 * plus a mapping. viewVariantGroup chains two requests: it fetches the variant group, then loads
 * the product through view, which first resolves the quantity-discount flag and only then makes
 * its HTTP call.
 */
package com.telvifen.product.api

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.VariantGroup

class ProductsApi internal constructor(
    private val httpClient: HttpClientProductsApi,
    private val isQuantityDiscountEnabled: IsQuantityDiscountEnabledUseCase
) {
    /**
     * Builds the query path, so prodId "42" becomes "api/variants?prodIds=42".
     */
    private fun getVariantsApi(prodId: String): String {
        return "$VARIANT_BY_PROD_ID?prodIds=$prodId"
    }

    private fun variantGroupByVariant(variantId: String) =
        httpClient.variantGroupByVariant(VARIANT_GROUP_BY_VARIANT_PATH, variantId)

    /**
     * The suspend use case runs through singleFromCoroutine, and its result is passed into
     * transform, so the product request starts only after the flag is known.
     */
    private fun view(productId: String) =
        singleFromCoroutine { isQuantityDiscountEnabled() }.flatMap { quantityDiscountEnabled ->
            httpClient.view(PRODUCT_VIEW_PATH, productId)
                .map { it.data }
                .map { apiProduct ->
                    apiProduct.transform(quantityDiscountEnabled)
                }
        }

    fun addToFavourites(productId: String) =
        httpClient.addToFavourites("$PRODUCTS_FAVOURITE_PATH/$productId/set")

    fun categories() =
        httpClient.categories(PRODUCT_CATEGORIES_PATH).map { response ->
            response.data.map { it.transform() }
        }

    fun editCatalogPrice(productId: String, newPrice: Price) =
        httpClient.editCatalogPrice("$PRODUCTS_FAVOURITE_PATH/$productId", newPrice.value)

    /**
     * onlyLockedForMe is sent as the isLocked query value, and countryCode is passed on to each
     * product's transform.
     */
    fun favourites(onlyLockedForMe: Boolean = false, countryCode: String?) =
        httpClient.favourites("$PRODUCTS_FAVOURITE_PATH?isLocked=$onlyLockedForMe")
            .map { products ->
                products.map { it.transform(countryCode) }
            }

    /**
     * Any failure in the request or in mapping ends as an empty list, so callers cannot tell an
     * error from having no featured products.
     */
    fun featuredProducts(type: Int, countryCode: String?) =
        httpClient.featuredProducts("$FEATURED_PRODUCTS_PATH/$type")
            .map { response ->
                response.data.products.map { it.transform(countryCode) }
            }
            .onErrorReturnValue(listOf())

    /**
     * Goes through the same client method as addToFavourites and differs only by the "unset" path
     * suffix.
     */
    fun removeFromFavourites(productId: String) =
        httpClient.addToFavourites("$PRODUCTS_FAVOURITE_PATH/$productId/unset")

    fun requestProduct(category: String, productDetails: String) =
        httpClient.requestProduct(PRODUCT_REQUEST, category, productDetails)

    fun viewVariantByProdId(prodId: String) =
        httpClient.variantByProdId(getVariantsApi(prodId)).map {
            // Only the first returned variant is used; an empty data list makes first() throw
            // NoSuchElementException.
            it.data.first().transform(false)
        }

    fun viewVariantGroup(variantId: String): Single<VariantGroup> {
        // The variant id is passed to view as the product id. The matching variant's attributes
        // come from the group, while discount and pricing come from the product. If no variant has
        // that id, first throws inside the map.
        return variantGroupByVariant(variantId).flatMap { baseVariantGroup ->
            view(variantId).map { product ->
                baseVariantGroup.variants.first { it.id == variantId }.let {
                    VariantGroup(
                        id = baseVariantGroup.id,
                        primaryVariant = product.toVariant(apiVariantAttributesTransform(it.attributes)),
                        attributes = apiAttributesTransform(baseVariantGroup.attributeSets),
                        variants = baseVariantGroup.variants.map { variant -> variant.transform() },
                        discount = product.discount,
                        pricingRange = product.pricingRange,
                        quantityDiscount = product.quantityDiscount
                    )
                }
            }
        }
    }

    companion object {
        private const val FEATURED_PRODUCTS_PATH = "api/featuredProductsGroup"
        private const val PRODUCTS_FAVOURITE_PATH = "api/product/favourite"
        private const val PRODUCT_CATEGORIES_PATH = "api/category/getCategories"
        private const val PRODUCT_REQUEST = "api/product/request"
        private const val PRODUCT_VIEW_PATH = "api/product/viewProduct"
        private const val VARIANT_BY_PROD_ID = "api/variants"
        private const val VARIANT_GROUP_BY_VARIANT_PATH = "api/variantGroup/variant"
    }
}
