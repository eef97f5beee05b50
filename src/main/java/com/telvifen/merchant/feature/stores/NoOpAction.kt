package com.telvifen.merchant.feature.stores

/**
 * An action that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Use this where a callback is required but nothing should happen.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
