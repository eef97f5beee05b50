/*
 * Renders one added pixel ID as a full-width bordered row, with the ID text at the start and a
 * delete icon pushed to the end by SpaceBetween. Tapping the icon calls onDelete, which takes no
 * argument, so the caller must bind it to the specific pixel this row shows.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

@Composable
fun AddedPixelItem(pixelId: String, onDelete: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, DSTheme.colors.background.medium)
            .background(DSTheme.colors.background.light)
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            pixelId,
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.medium
        )
        // The content description is null, so accessibility services get no label for this icon.
        // Because padding comes after clickable, the 10dp padding lies inside the tap area and
        // enlarges the touch target.
        Icon(
            painterResource(id = R.drawable.ic_delete),
            null,
            modifier = Modifier
                .clickable(onClick = onDelete)
                .padding(10.dp),
            tint = DSTheme.colors.semantic.error.content
        )
    }
}
