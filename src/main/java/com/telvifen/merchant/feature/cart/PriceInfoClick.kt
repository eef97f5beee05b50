/*
 * Adapts a plain callback into a click handler that simply forwards each call.
 */
package com.telvifen.merchant.feature.cart

internal class PriceInfoClick(private val onCartItemClickedForEdit: () -> Unit) : () -> Unit {
    override fun invoke() = onCartItemClickedForEdit()
}
