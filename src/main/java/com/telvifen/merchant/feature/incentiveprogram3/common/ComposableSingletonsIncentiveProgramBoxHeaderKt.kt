/*
 * Keeps two identical composable lambdas in object fields, each rendering
 * IncentiveProgramBoxHeader with a fixed title.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIncentiveProgramBoxHeaderKt {
  val lambda_1: @Composable() () -> Unit = @Composable {
    IncentiveProgramBoxHeader(text = "Test title")
  }

  val lambda_2: @Composable() () -> Unit = @Composable {
    IncentiveProgramBoxHeader(text = "Test title")
  }
}
