package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable

object ComposableSingletonsMaxLevelContentKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        // The profit is passed as a string, while the delivered orders are an Int.
        MaxLevelContent(
            profitPerDeliveredOrder = "12",
            deliveredOrders = 2550
        )
    }
}
