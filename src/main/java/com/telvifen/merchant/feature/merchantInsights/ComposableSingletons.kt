package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.runtime.Composable

object `ComposableSingletons$MerchantInsightsScreenKt` {
  // Shared composable lambda that renders the "new" label
  internal val `lambda-1`: @Composable () -> Unit = {
      NewLabel()
  }
}
