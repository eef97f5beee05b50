/*
 * A singleton no-argument callback whose empty invoke leaves all state unchanged.
 */
package com.telvifen.merchant.compose.product

internal object ProductCardLambda1 : () -> Unit { override fun invoke() {} }
