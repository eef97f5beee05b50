/*
 * A singleton callback that takes a Boolean, ignores the value, and does nothing.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda2 : (Boolean) -> Unit { override fun invoke(checked: Boolean) {} }
