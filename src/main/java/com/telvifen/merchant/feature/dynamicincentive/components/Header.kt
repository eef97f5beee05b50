/*
 * Draws a full-width card on the main background with rounded small corners, holding the banner
 * image above the caller's title and reward slots, all centred horizontally. Both slots default to
 * empty, so a bare call shows only the banner.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

@Composable
fun Header(alpha: Float = 1F, title: @Composable () -> Unit = {}, reward: @Composable () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MainBackground, shape = DSTheme.shapes.small)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Clipping with the card's own small shape rounds the banner's corners to match the card.
        val modifier =
            Modifier.clip(DSTheme.shapes.small)
        // alpha fades only the banner; title and reward are drawn at full opacity.
        Image(
            painter = painterResource(id = R.drawable.game_banner),
            modifier = modifier,
            contentDescription = null, alpha = alpha
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Title comes before reward, both below the 16 dp gap.
        title()
        reward()
    }
}
