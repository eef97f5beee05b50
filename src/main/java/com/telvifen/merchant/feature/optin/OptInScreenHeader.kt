/*
 * Lays out the opt-in header: a top bar with the brand text and logo on the left and a clickable
 * close label and icon on the right, then a step indicator, then caller-supplied content. It holds
 * no state of its own. Taps go straight up through onCloseClick, and currentStep and stepCount are
 * drawn exactly as passed on each recomposition.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ScreenStepper

/**
 * content runs in the outer Column's ColumnScope, so its children can use column modifiers; it is
 * placed after the stepper and a 20 dp gap.
 */
@Composable
fun OptInScreenHeader(
    currentStep: Int,
    stepCount: Int,
    onCloseClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows sit in one Box, aligned to CenterStart and CenterEnd, so each can span the
        // full padded width instead of splitting it as one Row would.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Storefront.example",
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.button,
                )
                // The logo's content description reuses the brand literal, so screen readers
                // announce the same words as the Text beside it.
                Image(painter = painterResource(id = R.drawable.ic_telvifen), contentDescription = "Storefront.example")
            }
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onCloseClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.opt_in_close),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.button,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Arguments go count first, then current step, which is the reverse of this function's own
        // parameter order.
        ScreenStepper(stepCount, currentStep)
        Spacer(modifier = Modifier.height(20.dp))
        content()
    }
}
