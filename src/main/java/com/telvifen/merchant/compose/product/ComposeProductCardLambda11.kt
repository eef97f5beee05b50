/*
 * A singleton no-argument callback; calling it changes no state and returns immediately.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda11 : () -> Unit { override fun invoke() {} }
