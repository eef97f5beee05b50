/*
 * Holds two composable lambdas that call DefaultLevelsContent with identical fixed arguments: one
 * string followed by seven integers, passed by position.
 */
package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable

object ComposableSingletonsDefaultLevelsContentKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        DefaultLevelsContent("1", 6, "7", 30, 10, 99, 2, 8)
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        // Same fixed arguments as lambda-1.
        DefaultLevelsContent("1", 6, "7", 30, 10, 99, 2, 8)
    }
}
