package com.telvifen.merchant.presentation.feature.products

/**
 * Asks the presenter's use case whether the user has any linked stores.
 */
internal class HasLinkedStoresCheck(
    private val presenter: ProductDetailsPresenter,
) {
    /**
     * Suspends until the presenter reports whether any store is linked.
     */
    suspend fun invoke(): Boolean = presenter.hasStores()
}
