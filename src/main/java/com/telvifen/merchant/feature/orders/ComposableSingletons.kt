/*
 * Keeps two reusable composable lambdas for lazy list items, each emitting only an empty spacer.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Adds 15 dp of width and no height.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(15.dp))
    }
    /**
     * Adds 60 dp of height and no width.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }
}
