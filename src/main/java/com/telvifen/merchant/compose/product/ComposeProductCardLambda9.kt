/*
 * A single shared no-argument callback that returns immediately when invoked.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda9 : () -> Unit { override fun invoke() {} }
