/*
 * Keeps composable lambdas in object fields, so each is created once: one draws the runner icon at
 * 34 by 40 dp, and two render DeliveredOrdersRunnerBox with identical arguments.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.R

internal object ComposableSingletonsDeliveredOrdersRunnerBoxKt {
  val lambda_1: @Composable() () -> Unit = @Composable {
    // A null contentDescription means accessibility services do not announce the icon.
    Image(
        painter = painterResource(R.drawable.ic_runner),
        contentDescription = null,
        modifier = Modifier.size(34.dp, 40.dp)
    )
  }

  val lambda_2: @Composable() () -> Unit = @Composable {
    DeliveredOrdersRunnerBox(Modifier, 2, 0, 9)
  }

  val lambda_3: @Composable() () -> Unit = @Composable {
    DeliveredOrdersRunnerBox(Modifier, 2, 0, 9)
  }
}
