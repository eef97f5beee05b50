/*
 * Shows a blocking loading spinner in a modal dialog that ignores both back presses and taps
 * outside it. A white 80 dp circle is centered on the screen and holds a progress indicator in the
 * theme's primary color. The dialog leaves the screen only when its call site stops composing it.
 */
package com.telvifen.merchant.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telvifen.design.theme.DSTheme

@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            modifier = Modifier.background(Color.Transparent).fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // Clipping before background makes the white fill take the circle shape rather than a
            // square.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(80.dp)
                     .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.Center,

            ) {
                // The 16 dp padding leaves a 48 dp spinner inside the 80 dp circle, drawn with a 4
                // dp stroke.
                CircularProgressIndicator(
                    color = DSTheme.colors.main.primary,
                    strokeWidth = 4.dp,
                    modifier = Modifier.padding(16.dp)
                )
            }

        }
    }
}
