/*
 * Shows a deactivated-store notice in medium content color above a reactivate button, with a 10dp
 * gap between them, and hands the button's action to the caller's onClick.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

/**
 * Emits its three children without a layout of its own, so the caller's enclosing Column or Row
 * decides how they line up; the square Spacer gives a 10dp gap either way.
 */
@Composable
fun ActivateDukanStoreButton(onClick: () -> Unit) {
    Text(
        text = stringResource(id = R.string.stores_dukan_is_deactivated),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.body2.medium
    )
    Spacer(modifier = Modifier.size(10.dp))
    PrimaryButton(
        modifier = Modifier,
        text = stringResource(id = R.string.stores_dukan_reactivate_button)
    ) { onClick() }
}
