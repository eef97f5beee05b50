/*
 * Builds the featured category list. It loads the category tree and keeps the nodes whose data is
 * marked featured. It adds the pre-order category in front when that feature is on, then sorts the
 * result by the sorting field. The Reaktive feature check is bridged into the coroutine, so the
 * whole chain runs inside one suspend call.
 */
package com.telvifen.merchant.categories.domain

import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetFeaturedCategoriesUseCase(
    private val categoriesRepository: CategoriesRepository,
    private val userFeatures: UserFeaturesUseCase
) {

    /**
     * Sorting happens after the prepend, so Category.PreOrder's own sorting value decides where it
     * ends up.
     */
    suspend operator fun invoke(): List<Category> =
        categoriesRepository
            .getAllCategories()
            .findAll(predicate = { (data) ->
                data.featured
            })
            .getFinalCategories()
            .sortedBy { it.sorting }

    // Prepends the pre-order category when the user has that feature enabled.
    private suspend fun List<Category>.getFinalCategories(
    ): List<Category> {
        // Suspends until the Single emits once, and an error from the feature check is rethrown
        // out of invoke.
        val isPreOrderEnabled =
            suspendCoroutine<Boolean> { continuation ->
                userFeatures
                    .isPreOrderEnabled()
                    .subscribe(
                        onSuccess = { isPreOrderEnabled ->
                            continuation.resume(isPreOrderEnabled)
                        },
                        onError = { error ->
                            continuation.resumeWithException(error)
                        }
                    )
            }

        return if (isPreOrderEnabled) listOf(Category.PreOrder) + this else this
    }
}
