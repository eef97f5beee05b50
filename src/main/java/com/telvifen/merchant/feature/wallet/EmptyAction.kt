/*
 * Provides one shared no-argument callback whose invocation has no effect.
 */
package com.telvifen.merchant.feature.wallet

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
