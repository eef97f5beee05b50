/*
 * A singleton no-argument callback whose invoke returns without doing any work.
 */
package com.telvifen.merchant.compose.product

internal object UnavailableOverlayLambda2 : () -> Unit {
    override fun invoke() {}
}
