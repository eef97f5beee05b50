/*
 * Takes no parameters; callers show it by composing it, and it spins indefinitely because no
 * progress value is given.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme

/**
 * A progress indicator centred across the available width, shown while a request is running.
 */
@Composable
internal fun LoadingSpinner() {
    // Full width plus centre alignment keeps the indicator horizontally centred; 10 dp above and
    // below separate it from neighbouring content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = DSTheme.colors.main.primary)
    }
}
