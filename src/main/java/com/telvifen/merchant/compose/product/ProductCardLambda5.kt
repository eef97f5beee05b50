/*
 * A singleton no-argument callback with an empty invoke body and no side effects.
 */
package com.telvifen.merchant.compose.product

internal object ProductCardLambda5 : () -> Unit { override fun invoke() {} }
