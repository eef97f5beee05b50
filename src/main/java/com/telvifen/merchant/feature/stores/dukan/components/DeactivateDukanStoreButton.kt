/*
 * Shows an explanatory text, a small gap and an outlined button in the error colour; tapping the
 * button only calls the caller's onClick, so deactivation itself happens elsewhere.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

/**
 * It emits three sibling elements with no layout of its own, so the caller's enclosing Column or
 * Row arranges them.
 */
@Composable
internal fun DeactivateDukanStoreButton(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.stores_dukan_deactivate_description),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.body2.medium,
    )

    // size sets both width and height, so the 10dp gap works in a vertical or horizontal parent.
    Spacer(modifier = Modifier.size(10.dp))

    // defaultMinSize lets the button grow taller than 45dp but not shrink below it.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minHeight = 45.dp),
        border = BorderStroke(
            width = 1.dp,
            color = DSTheme.colors.semantic.error.content,
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = DSTheme.colors.semantic.error.content,
        ),
    ) {
        // No colour is set here, so the label takes the error contentColor from the button
        // colours.
        Text(
            text = stringResource(R.string.stores_dukan_deactivate_button),
            style = DSTheme.typography.caption.medium,
        )
    }
}
