/*
 * Draws a centred row of 15dp circles, one per step, joined by short 20dp lines. Circles up to
 * currentStep use the theme's primary colour at full alpha, and later ones at 30% alpha. Steps
 * count from 1, so a currentStep of 0 leaves every circle faded.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun ScreenStepper(stepsNumber: Int, currentStep: Int){
    // Nothing is drawn when the current step is past the last one
    if (currentStep <=stepsNumber){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Circles are numbered 1 through stepsNumber, so a stepsNumber of 0 or less gives
                // an empty row.
                for (i in 1..stepsNumber) {
                    Box(
                        Modifier
                            .size(15.dp)
                            .clip(CircleShape)
                            .background(color = MaterialTheme.colors.primary.copy(alpha = if (i <= currentStep) 1f else 0.3f))
                    )
                    // A line follows every circle except the last. It is lit only when the next
                    // circle is reached too. For example, with currentStep 2 of 3, the line from
                    // circle 1 to 2 is full and the line from 2 to 3 is faded.
                    if (i< stepsNumber) {
                        Divider(
                            modifier = Modifier.width(20.dp),
                            color = MaterialTheme.colors.primary.copy(alpha = if (i < currentStep) 1f else 0.3f),
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }

}
