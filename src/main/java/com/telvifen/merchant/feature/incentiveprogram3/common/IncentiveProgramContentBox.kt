/*
 * Wraps caller content in a full-width rounded panel whose fill comes from the design theme,
 * picked by a ContentBoxColor value, with an optional yellow outline. The panel adds no padding
 * and aligns content to the top start. The preview functions render each colour variant, and the
 * dark one also with a border, inside DSTheme, which must wrap any use so the theme colours
 * resolve.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme

/**
 * One shape is shared by the clip and the border, so the outline follows the same 12dp corners as
 * the clipped fill.
 */
private val boxShape = RoundedCornerShape(12.dp)

@Composable
internal fun IncentiveProgramContentBox(
    modifier: Modifier = Modifier,
    boxColor: ContentBoxColor,
    hasBorder: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The when has no else branch, so adding a ContentBoxColor value will not compile until it
    // gets a colour here; LightTransparent is the main background at 15% alpha, letting whatever
    // is behind show through.
    val backgroundColor = when (boxColor) {
        ContentBoxColor.Dark -> DSTheme.colors.main.primaryDark
        ContentBoxColor.LightTransparent -> DSTheme.colors.background.main.copy(alpha = 0.15f)
        ContentBoxColor.Light -> DSTheme.colors.background.light
    }
    // The caller's modifier is applied first, so its padding sits outside the fill; clip must come
    // before background, or the fill would draw square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(boxShape)
            .background(backgroundColor)
            .then(
                if (hasBorder) Modifier.border(1.dp, DSTheme.colors.main.secondaryYellow, boxShape) else Modifier
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // No inner padding is added, so each caller spaces its own content, as the previews do
        // with 16dp.
        content()
    }
}

/**
 * Each preview wraps the box in DSTheme because the colours are read from the theme.
 */
@Preview(backgroundColor = 4282824880L, showBackground = true)
@Composable
private fun PreviewIncentiveProgramContentBoxDark() {
    DSTheme {
        IncentiveProgramContentBox(
            boxColor = ContentBoxColor.Dark
        ) {
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "This is a sample content"
            )
        }
    }
}

/**
 * Only this preview sets hasBorder, showing the yellow outline on the dark fill.
 */
@Preview(backgroundColor = 4282824880L, showBackground = true)
@Composable
private fun PreviewIncentiveProgramContentBoxDarkWithBorder() {
    DSTheme {
        IncentiveProgramContentBox(
            boxColor = ContentBoxColor.Dark,
            hasBorder = true
        ) {
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "This is a sample content"
            )
        }
    }
}

@Preview(backgroundColor = 4282824880L, showBackground = true)
@Composable
private fun PreviewIncentiveProgramContentBoxLightTransparent() {
    DSTheme {
        IncentiveProgramContentBox(
            boxColor = ContentBoxColor.LightTransparent
        ) {
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "This is a sample content"
            )
        }
    }
}

/**
 * Light uses the theme's light background at full opacity, unlike the 15% alpha fill shown in the
 * preview above.
 */
@Preview(backgroundColor = 4282824880L, showBackground = true)
@Composable
private fun PreviewIncentiveProgramContentBoxLight() {
    DSTheme {
        IncentiveProgramContentBox(
            boxColor = ContentBoxColor.Light
        ) {
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = "This is a sample content"
            )
        }
    }
}
