/*
 * Shows the rounded close glyph as an icon with no accessibility label.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable

@Composable
private fun ActivationProgressCloseIcon() {
    // A null content description marks the icon as decorative, so any clickable parent must
    // describe the action itself.
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = null
    )
}
