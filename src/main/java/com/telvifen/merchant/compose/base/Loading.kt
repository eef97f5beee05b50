/*
 * Shows a 50dp circular progress spinner centered in a Box. ComposeLoadingAnimation can be placed
 * in any BoxScope, and ComposeLoadingScreen wraps it in a full-width, clipped panel with a
 * background.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme

@Composable
fun BoxScope.ComposeLoadingAnimation() {
    // align(Center) comes from BoxScope, so the spinner stays centered even though the enclosing
    // Box uses TopStart alignment.
    CircularProgressIndicator(
        modifier = Modifier
            .width(50.dp)
            .height(50.dp)
            .align(Alignment.Center),
    )
}


/**
 * The default modifier fills the height, but passing any other modifier replaces that default, so
 * the caller must add its own height fill if it wants one.
 */
@Composable
fun ComposeLoadingScreen(
    modifier: Modifier = Modifier.fillMaxHeight()
) {
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .clip(DSTheme.shapes.small)
                .background(MaterialTheme.colors.background)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        ComposeLoadingAnimation()
    }
}
