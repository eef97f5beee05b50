/*
 * A shared no-argument callback instance; invoking it performs no work at all.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda5 : () -> Unit { override fun invoke() {} }
