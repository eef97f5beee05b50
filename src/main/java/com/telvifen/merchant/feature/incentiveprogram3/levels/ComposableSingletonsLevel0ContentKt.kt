/*
 * Holds two composable lambdas that render Level0Content for a program named Professional
 * Challenge with zero delivered orders. Both pass a delivery rate of 9 against an eligible rate of
 * 40.
 */
package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.runtime.Composable

object ComposableSingletonsLevel0ContentKt {
    /**
     * Starts at 2 orders with a target of 39. Named arguments keep each value tied to its
     * parameter whatever their order.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Level0Content(
            programName = "Professional Challenge",
            deliveredOrders = 0,
            startOrders = 2,
            targetOrders = 39,
            deliveryRate = 9,
            eligibleDeliveryRate = 40
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        // Differs from lambda-1 only in start 4 and target 55 orders; delivered orders stay 0.
        Level0Content(
            programName = "Professional Challenge",
            deliveredOrders = 0,
            startOrders = 4,
            targetOrders = 55,
            deliveryRate = 9,
            eligibleDeliveryRate = 40
        )
    }
}
