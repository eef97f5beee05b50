/*
 * Draws a single stateless warning strip for a message supplied by the caller. It uses only
 * Compose layout, the theme's Red and LightRed colours and one drawable, and reads no other state.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.theme.LightRed
import com.telvifen.base.theme.Red
import com.telvifen.merchant.R

/**
 * Full-width warning strip showing the given message in Red on a light Red background, with a
 * warning icon before it.
 */
@Composable
fun MarketDisabledBanner(message:String) {
    // Modifier order matters here. The first padding comes before background, so the 20dp bottom
    // gap stays outside the coloured area. The padding after background insets the icon and text
    // by 20dp inside the colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .background(LightRed)
            .padding(20.dp, 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row puts icon and text together as the outer Row's only child, so SpaceBetween
        // has just one item to place.
        Row {
            // A null content description marks the icon as decorative for accessibility; the
            // message text carries the meaning.
            Icon(
                painterResource(R.drawable.ic_warning),
                null,
                tint = Red
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = message,
                fontSize = 14.sp,
                color = Red
            )
        }
    }
}
