/*
 * A singleton no-argument function object that does nothing when called.
 */
package com.telvifen.merchant.compose.product

internal object ProductCardLambda3 : () -> Unit { override fun invoke() {} }
