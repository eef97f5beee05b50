/*
 * Wraps the Material Checkbox so its checked, unchecked and checkmark colors come from the DSTheme
 * palette.
 */
package com.telvifen.design.component

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telvifen.design.theme.DSTheme

/**
 * Holds no state of its own. It shows isChecked and only reports taps through onCheckedChange,
 * whose default ignores them, so the caller must update isChecked itself.
 */
@Composable
public fun PrimaryCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit) = {},
) {
    Checkbox(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = isEnabled,
        colors = CheckboxDefaults.colors(
            checkedColor = DSTheme.colors.main.primary,
            uncheckedColor = DSTheme.colors.content.medium,
            checkmarkColor = DSTheme.colors.main.onPrimary,
        )
    )
}
