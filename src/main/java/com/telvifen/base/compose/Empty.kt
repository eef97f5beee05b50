/*
 * Renders a centered placeholder screen that stacks an image, a bold title, a lighter description
 * and an optional action button in one column. Every parameter has a default, so a bare call shows
 * the default drawable and the Empty strings, with no button.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.merchant.DrawableResources
import com.telvifen.merchant.localization.StringsResource

@Composable
fun ComposeEmptyScreen(
    modifier: Modifier = Modifier
        .fillMaxSize(),
    painter: Painter = painterResource(DrawableResources.ic_empty),
    stateTitle: StringsResource = StringsResource.Empty,
    stateDescription: StringsResource = StringsResource.Empty,
    actionText: StringsResource = StringsResource.Retry,
    onActionClicked: (() -> Unit)? = null
) {
    // The default modifier fills all available space, so the Center arrangement places the whole
    // stack in the middle of the screen; a caller modifier without a size shrinks the column to
    // its content instead.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the picture as decorative, so accessibility services
        // skip it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(26.dp))
        // The title uses 16 dp side padding while the description uses 48 dp, so a long
        // description wraps into a narrower block than the title above it.
        Text(
            text = stateTitle.stringValue(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stateDescription.stringValue(),
            modifier = Modifier
                .padding(start = 48.dp, end = 48.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The action button is only shown when a click handler is supplied
        if (onActionClicked != null) {
            // The click handler is wrapped in a lambda that calls the captured value, which the
            // surrounding null check has already confirmed is non-null.
            TelvifenButton(
                onClick = { onActionClicked() },
                cornerRadius = 36.dp
            ) {
                Text(
                    modifier = Modifier.padding(start = 45.dp, end = 45.dp),
                    text = actionText.stringValue(),
                    color = MaterialTheme.colors.onPrimary
                )
            }
            // This trailing gap sits inside the condition, so without a button the column ends
            // after the 20 dp spacer above it.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
