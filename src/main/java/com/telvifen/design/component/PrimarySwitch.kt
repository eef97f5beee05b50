/*
 * Wraps the Material Switch in the design-system palette, so callers supply only the checked
 * state, whether it is enabled, and a change callback.
 */
package com.telvifen.design.component

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvifen.design.theme.DSTheme

@Composable
fun PrimarySwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit),
) {
    // The thumb is onPrimary in both states, so only the track shows the state: primary when on
    // and background.medium when off.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = DSTheme.colors.main.onPrimary,
        checkedTrackColor = DSTheme.colors.main.primary,
        uncheckedThumbColor = DSTheme.colors.main.onPrimary,
        uncheckedTrackColor = DSTheme.colors.background.medium
    )
    Switch(
        checked = isChecked,
        onCheckedChange = { onCheckedChange(it) },
        modifier = modifier,
        enabled = isEnabled,
        colors = colors
    )
}
