/*
 * Loads the product named in an Init event, or sends GoBack when its id is null.
 */
package com.telvifen.merchant.presentation.feature.products

internal suspend fun ProductDetailsPresenter.onEventInit(event: ProductDetailsViewEvent) {
    event as ProductDetailsViewEvent.Init
    val productId = event.productId
    when (productId) {
        null -> tryEmitEffect(ProductDetailsSideEffect.GoBack)
        else -> init(productId)
    }
}
