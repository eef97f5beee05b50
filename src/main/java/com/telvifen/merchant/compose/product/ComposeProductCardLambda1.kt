/*
 * A single shared no-argument callback whose invoke returns without any effect.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda1 : () -> Unit { override fun invoke() {} }
