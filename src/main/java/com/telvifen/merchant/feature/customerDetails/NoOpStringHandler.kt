/*
 * String callback that accepts any value and does nothing with it.
 */
package com.telvifen.merchant.feature.customerDetails

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
