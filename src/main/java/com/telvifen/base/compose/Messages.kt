/*
 * Two small status boxes for screens: a snack bar listing error lines with a close button, and a
 * loading row with a spinner and a message. Both share the same rounded-background-then-padding
 * layout, and the caller sets the corner radius.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvifen.base.theme.ErrorRed

/**
 * The [errors], one per line, on [backgroundColor], with a close button calling [close].
 */
@Composable
fun ErrorSnackBar(
    modifier: Modifier = Modifier,
    errors: List<String>,
    backgroundColor: Color,
    roundedCorner: Dp,
    close: () -> Unit,
) {
    // The background is drawn before padding is applied, so the colored shape spans the full row
    // and the text sits 12dp inside it.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(roundedCorner))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the messages all width the close button leaves, so long errors wrap
        // instead of pushing the button out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The text is always ErrorRed, whatever background the caller passes; an empty list
            // leaves only the button.
            errors.forEach { Text(text = it, color = ErrorRed) }
        }
        IconButton(onClick = close) {
            // contentDescription is null, so the icon carries no label for accessibility services.
            Icon(Icons.Filled.Close, contentDescription = null, tint = ErrorRed)
        }
    }
}

/**
 * A progress indicator beside [message].
 */
@Composable
fun Loader(
    modifier: Modifier = Modifier,
    message: String,
    roundedCorner: Dp,
) {
    // The background is fixed white here, unlike the snack bar's caller-chosen color.
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(roundedCorner))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A fixed 24dp spinner with a 2dp stroke keeps the row's height close to one line of text.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        Text(text = message)
    }
}
