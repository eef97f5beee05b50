package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MaxLevelContentKt` {
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        782101403,
        false
    ) @Composable {
        // Cash back is passed as a string, while the order ceiling is an Int.
        MaxLevelContent(
            remainingCashBack = "12",
            maxOrders = 2550
        )
    } as Function2<Composer, Int, Unit>
}
