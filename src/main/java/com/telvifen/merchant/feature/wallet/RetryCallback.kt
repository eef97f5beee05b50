/*
 * Wraps another no-argument callback and forwards each invocation to it unchanged.
 */
package com.telvifen.merchant.feature.wallet

internal class RetryCallback(private val onRetry: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRetry()
    }
}
