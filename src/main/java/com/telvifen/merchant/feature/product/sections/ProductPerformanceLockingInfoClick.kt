/*
 * Turns a click on the locking info into a LockingInfoClick event, which is passed to the given
 * onEvent callback.
 */
package com.telvifen.merchant.feature.product.sections

import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent

// ProductPerformanceAndAvailability locking info onClick
internal class ProductPerformanceLockingInfoClick(
    private val onEvent: (ProductDetailsViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEvent(ProductDetailsViewEvent.LockingInfoClick)
}
