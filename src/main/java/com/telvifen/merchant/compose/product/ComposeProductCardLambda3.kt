/*
 * A single shared no-argument callback whose invoke body is empty, so calls have no effect.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda3 : () -> Unit { override fun invoke() {} }
