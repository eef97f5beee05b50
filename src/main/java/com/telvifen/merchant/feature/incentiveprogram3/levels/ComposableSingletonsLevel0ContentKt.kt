package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$Level0ContentKt` {
    /**
     * Each key passed to composableLambdaInstance must stay distinct so Compose can tell these
     * groups apart; false marks the lambda untracked.
     */
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1107456653,
        false
    ) @Composable {
        Level0Content(
            challengeName = "Professional Challenge",
            level = 2,
            levelProductsDelivered = 0,
            buddyRate = 9,
            targetOrdersUntilNextLevel = 39,
            selectDynamicTextFontSize = 40
        )
    } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -158440035,
        false
    ) @Composable {
        // Differs from lambda-1 only in level 4 and 55 orders to the next level; delivered
        // products stay 0.
        Level0Content(
            challengeName = "Professional Challenge",
            level = 4,
            levelProductsDelivered = 0,
            buddyRate = 9,
            targetOrdersUntilNextLevel = 55,
            selectDynamicTextFontSize = 40
        )
    } as Function2<Composer, Int, Unit>
}
