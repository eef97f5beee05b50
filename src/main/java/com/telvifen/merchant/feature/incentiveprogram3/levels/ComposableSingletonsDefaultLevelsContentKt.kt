package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DefaultLevelsContentKt` {
    /**
     * The cast to Function2 is unchecked because its generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1291654605,
        false
    ) @Composable {
        DefaultLevelsContent("1", 6, "7", 30, 10, 99, 2, 8)
    } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -715548727,
        false
    ) @Composable {
        // Same fixed arguments as lambda-1; only the key above differs.
        DefaultLevelsContent("1", 6, "7", 30, 10, 99, 2, 8)
    } as Function2<Composer, Int, Unit>
}
