/*
 * Offers a Single extension that drops list items matching any recommended variant group, plus a
 * helper that applies a block only when a condition holds.
 */
@file:JvmName("GetProductRecommendationsUseCaseKt")

package com.telvifen.merchant.recommendations.domain.interactor

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import com.telvifen.product.domain.model.VariantGroup

typealias RecommendationFilterComparator<T> = (T, VariantGroup) -> Boolean

fun <T> Single<List<T>>.filterOutProductRecommendations(
    getProductRecommendations: GetProductRecommendationsUseCase,
    comparator: RecommendationFilterComparator<T>
): Single<List<T>> {
    // Zip waits for both the list and the recommendations, and an error from either fails the
    // result; for items [a, b] where a matches a group, it emits [b].
    return zip(
        this,
        singleFromCoroutine { getProductRecommendations().second }
    ) { items, recommendations ->
        items.filterNot { item -> recommendations.any { comparator(item, it) } }
    }
}

/**
 * Returns the block's result only when the predicate is true; otherwise it returns the receiver
 * unchanged.
 */
inline fun <T> T.runIf(predicate: Boolean, block: T.() -> T): T {
    return if (predicate) block(this) else this
}
