/*
 * Shows a lock icon as a small badge on a dark background, with the same padding as LabelWithIcon.
 */
package com.telvifen.merchant.compose.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

@Composable
fun LockedForMe() {
    // The small shape is copied with its top-end and bottom-start corners squared, so only the
    // top-start and bottom-end corners stay rounded. Clip precedes background and padding follows
    // it, giving a shaped dark fill around an inset icon.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_product_locked
        ),
        contentDescription = null,
        modifier = Modifier
            .clip(
                shape = MaterialTheme.shapes.small.copy(
                    topEnd = ZeroCornerSize,
                    bottomStart = ZeroCornerSize
                )
            )
            .background(DSTheme.colors.background.dark)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        tint = DSTheme.colors.main.onPrimary
    )
}
