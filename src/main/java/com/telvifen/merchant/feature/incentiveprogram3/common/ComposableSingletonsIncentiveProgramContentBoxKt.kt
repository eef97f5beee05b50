/*
 * Keeps composable lambdas in pairs: a three-line sample Text, and an IncentiveProgramContentBox
 * that takes that Text as its content. The pairs differ only in the box style: Dark, Dark with a
 * border, LightTransparent and Light. Both the box and the text inside it get 16 dp of padding.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme

internal object ComposableSingletonsIncentiveProgramContentBoxKt {
  val lambda_1: @Composable() () -> Unit = @Composable {
    Text(
        text = "Test content\nLine2\nLine3",
        color = DSTheme.colors.main.onPrimary,
        modifier = Modifier.padding(16.dp),
        style = DSTheme.typography.heading2
    )
  }

  /**
   * The content is read from lambda_1 when this lambda runs, so the box reuses the single text
   * lambda held by the object.
   */
  val lambda_2: @Composable() () -> Unit = @Composable {
    IncentiveProgramContentBox(
        boxColor = ContentBoxColor.Dark,
        modifier = Modifier.padding(16.dp),
        content = lambda_1
    )
  }

  val lambda_3: @Composable() () -> Unit = @Composable {
    Text(
        text = "Test content\nLine2\nLine3",
        color = DSTheme.colors.main.onPrimary,
        modifier = Modifier.padding(16.dp),
        style = DSTheme.typography.heading2
    )
  }

  val lambda_4: @Composable() () -> Unit = @Composable {
    IncentiveProgramContentBox(
        boxColor = ContentBoxColor.Dark,
        modifier = Modifier.padding(16.dp),
        hasBorder = true,
        content = lambda_3
    )
  }

  val lambda_5: @Composable() () -> Unit = @Composable {
    Text(
        text = "Test content\nLine2\nLine3",
        color = DSTheme.colors.main.onPrimary,
        modifier = Modifier.padding(16.dp),
        style = DSTheme.typography.heading2
    )
  }

  val lambda_6: @Composable() () -> Unit = @Composable {
    IncentiveProgramContentBox(
        boxColor = ContentBoxColor.LightTransparent,
        modifier = Modifier.padding(16.dp),
        content = lambda_5
    )
  }

  /**
   * Unlike the other texts, no color is passed here, so Text takes its colour from the heading2
   * style or from the surrounding content colour.
   */
  val lambda_7: @Composable() () -> Unit = @Composable {
    Text(
        text = "Test content\nLine2\nLine3",
        modifier = Modifier.padding(16.dp),
        style = DSTheme.typography.heading2
    )
  }

  val lambda_8: @Composable() () -> Unit = @Composable {
    IncentiveProgramContentBox(
        boxColor = ContentBoxColor.Light,
        modifier = Modifier.padding(16.dp),
        content = lambda_7
    )
  }
}
