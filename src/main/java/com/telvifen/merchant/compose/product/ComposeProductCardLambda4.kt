/*
 * A singleton no-argument function object whose invoke returns at once without effects.
 */
package com.telvifen.merchant.compose.product

internal object ComposeProductCardLambda4 : () -> Unit { override fun invoke() {} }
