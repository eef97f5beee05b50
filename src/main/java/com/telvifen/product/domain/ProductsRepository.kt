package com.telvifen.product.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.Category
import com.telvifen.product.domain.model.FavouritedProduct
import com.telvifen.product.domain.model.FeaturedProduct
import com.telvifen.product.domain.model.Variant
import com.telvifen.product.domain.model.VariantGroup

/**
 * Private to this file, so callers reach this value only through the default argument of
 * featuredProducts.
 */
private const val FEATURED_PRODUCTS_GROUP_TYPE = 1

interface ProductsRepository {

    /**
     * Get my favourite products
     *
     * @param onlyLockedForMe passed on to the query, defaults to false.
     */
    fun favourites(onlyLockedForMe: Boolean = false): Single<List<FavouritedProduct>>
    suspend fun favouritesSuspended(): List<FavouritedProduct>

    /**
     * Ids of the products in the current user's favourites list
     */
    fun favouriteIds(): Single<List<String>>
    fun categories(): Single<List<Category>>
    fun addToFavourites(productId: String): Completable
    fun removeFromFavourites(productId: String): Completable
    /**
     * Get featured products
     *
     * @param groupType defaults to the featured products group type (1)
     */
    fun featuredProducts(groupType: Int = FEATURED_PRODUCTS_GROUP_TYPE): Single<List<FeaturedProduct>>

    /**
     * View variant group actual data by variant ID
     */
    fun viewVariantGroup(variantId: String): Single<VariantGroup>
    fun viewVariantByProdId(prodId: String): Single<Variant>
    fun editCatalogPrice(productId: String, newPrice: Price): Completable
    fun requestProduct(category: String, productDescription: String): Completable

    enum class CatalogActionTracking {
        Add,
        Remove,
        Edit
    }
}
