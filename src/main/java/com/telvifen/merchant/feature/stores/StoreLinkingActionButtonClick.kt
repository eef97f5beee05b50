/*
 * A no-op callback: invoking it does nothing at all.
 */
package com.telvifen.merchant.feature.stores

internal object StoreLinkingActionButtonClick : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
