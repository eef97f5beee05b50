/*
 * A shared callback taking a Boolean; every value passed in is ignored.
 */
package com.telvifen.merchant.compose.product

internal object ProductCardLambda2 : (Boolean) -> Unit { override fun invoke(checked: Boolean) {} }
