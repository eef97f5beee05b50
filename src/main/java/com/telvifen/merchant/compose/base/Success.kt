/*
 * Draws two stateless success screens with Compose. One shows only a tinted check-circle icon
 * centred in its box. The other stacks the same icon, a bold centred submission message and a Done
 * button in a padded column. Tapping that button calls the caller's onClick, so the caller decides
 * what happens next.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.compose.TelvifenText
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.LightCyan
import com.telvifen.merchant.localization.StringsResource

@Composable
fun ComposeSuccessScreen(modifier: Modifier = Modifier.fillMaxHeight()) {
    // The caller's modifier comes first and full width is always appended. A caller who passes
    // their own modifier replaces the default fillMaxHeight, so the icon is centred vertically
    // only if that modifier gives the box height.
    Box(modifier = modifier.then(Modifier.fillMaxWidth()), contentAlignment = Alignment.Center) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            modifier = Modifier.size(80.dp),
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            tint = LightCyan
        )
    }
}

@Composable
fun ComposeSuccessWithMessageAndActionScreen(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes after fillMaxWidth, so the 20dp inset sits inside the full width.
    // Arrangement.Center has a visible effect only when the caller's modifier gives the column
    // more height than its content, because the default modifier adds no height.
    Column(
        modifier = modifier.then(Modifier.fillMaxWidth().padding(20.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Icon(
                modifier = Modifier.size(80.dp),
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = LightCyan
            )
            Spacer(modifier = Modifier.height(20.dp))
            TelvifenText(
                stringsResource = StringsResource.YourRequestWasSubmitted, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = MaterialTheme.colors.Black
            )
            Spacer(modifier = Modifier.height(20.dp))
            TelvifenButton(onClick = { onClick() }) {
                // The button's only label is the localized Done string, drawn with the text
                // defaults.
                TelvifenText(stringsResource = StringsResource.Done)
            }
        })
}
