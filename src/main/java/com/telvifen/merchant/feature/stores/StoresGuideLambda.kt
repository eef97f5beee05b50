/*
 * Composable content for an animated-visibility block that draws a numbered guide. Each row pairs
 * a two-digit step label with its localized text. Labels are generated from the map's size and
 * then used as keys back into the same map.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R

internal val StoresGuideLambda: (@Composable AnimatedVisibilityScope.() -> Unit) = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.size(8.dp))
        // Keys must match the generated labels exactly. Adding "05" would still work. A tenth
        // entry would generate "010", which is not a key, so the !! lookup would throw.
        val list = mapOf(
            "01" to R.string.stores_guide_1,
            "02" to R.string.stores_guide_2,
            "03" to R.string.stores_guide_3,
            "04" to R.string.stores_guide_4
        )
        (1..list.size).map { index ->
            "0$index"
        }.forEach {
            // The bold heading-style label sits top-aligned beside the regular body text, with an
            // 8dp gap between them.
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = it,
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.heading2.extraBold
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    text = stringResource(
                        id = list[it]!!
                    ),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body1.regular
                )
            }
        }
    }
}
