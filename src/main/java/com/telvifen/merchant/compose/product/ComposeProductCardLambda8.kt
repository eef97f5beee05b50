/*
 * A singleton Boolean callback whose invoke discards the checked argument and returns.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda8 : (Boolean) -> Unit { override fun invoke(checked: Boolean) {} }
