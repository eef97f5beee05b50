package com.telvifen.merchant.feature.home

import androidx.compose.runtime.Composable

/**
 * Holds the header lambda in one object so every use shares the same instance.
 */
object `ComposableSingletons$ActivationProgressViewKt` {
    // Shared header content of the activation progress view
    internal val lambda_1: @Composable () -> Unit = {
        ContentHeader()
    }
}
