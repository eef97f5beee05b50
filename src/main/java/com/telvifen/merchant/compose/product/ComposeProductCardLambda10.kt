/*
 * A single shared object serving as a no-argument callback that does nothing.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda10 : () -> Unit { override fun invoke() {} }
