/*
 * Draws a full-width rounded card with a vertical gradient border and one centered, bold line of
 * the stay-tuned text; it takes no parameters and keeps no state.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

@Composable
fun NextChallengeNote() {
    // Modifier order matters here: clip comes before background so the fill follows the small
    // shape's corners. The border reuses that same shape so the outline matches the fill. Padding
    // comes last so the 20dp gap sits inside the border rather than outside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape = DSTheme.shapes.small)
                .background(MainBackground)
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(BlueShineGradientBorder),
                    shape = DSTheme.shapes.small,
                ).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the only child, so the Column's CenterHorizontally alignment centers it across
        // the full card width.
        Text(
            text = stringResource(R.string.dynamic_incentive_stay_tuned),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold,
        )
    }
}
