/*
 * A single shared no-argument callback; repeated calls remain harmless no-ops.
 */
package com.telvifen.merchant.compose.product

internal object ProductCardLambda4 : () -> Unit { override fun invoke() {} }
