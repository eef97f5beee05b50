/*
 * Keeps one composable lambda in an object field that renders DeliveryRateIndicator at 75 dp, with
 * progress fixed at 41 percent and a green colour.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDeliveryRateIndicatorKt {
  val lambda_1: @Composable() () -> Unit = @Composable {
    DeliveryRateIndicator(
        modifier = Modifier.size(75.dp),
        progressPercent = 41,
        color = CircularProgressIndicatorColor.Green
    )
  }
}
