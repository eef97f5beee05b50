/*
 * Implements product requests on top of the products repository and an app tracker. Listing maps
 * the repository's categories, drops two by name and appends a catch-all entry. Submitting logs a
 * tracking event first, then runs the products repository's request with the category id and
 * description.
 */
package com.telvifen.productrequest.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Category
import com.telvifen.productrequest.domain.ProductRequestRepository

import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools

class ProductRequestRepositoryImpl(
    private val productsRepository: ProductsRepository,
    private val trackingManager: AppTracker,
) : ProductRequestRepository {
    override fun getNewProductCategories(): Single<List<Category>> =
        productsRepository.categories().map { categories ->
            val filteredCategories =
                categories.filter {
                    // Only entries whose englishName exactly equals one of these two literals are
                    // removed.
                    it.englishName != "جميع المنتجات" &&
                        it.englishName != "عروض تاجر الحصرية"
                }
            // Built on each emission, so its label follows whatever LocaleTools.locale holds at
            // that moment.
            val otherCategory =
                Category(
                    "other",
                    if (LocaleTools.locale == Locale.ARABIC) "أخرى" else "Other",
                    "other",
                    false,
                    0,
                )
            // The catch-all entry is always last, even when filtering leaves nothing else.
            filteredCategories + otherCategory
        }

    override fun submitNewProductRequest(
        term: String,
        category: Category,
        description: String,
    ): Completable =
        completable { emitter ->
            trackingManager.trackEvent(
                event = Event.SEARCH_TAB_EMPTY_SUBMIT_REQUEST_PRODUCT,
                eventArgs =
                    mapOf(
                        "term" to term,
                        "category_id" to category.id,
                        "category_name" to category.englishName,
                        "description" to description,
                    ),
            )
            // Completing here lets andThen subscribe to the product request only after tracking
            // has run. requestProduct itself is called as soon as this method builds the chain,
            // before anyone subscribes.
            emitter.onComplete()
        }.andThen(productsRepository.requestProduct(category.id, description))
}
