/*
 * Holds one composable lambda, built once as an object property, that draws the rounded chat icon
 * with the helpdesk chat string as its accessibility label.
 */
package com.telvifen.merchant.feature.landing

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.merchant.R

internal object ComposableSingletonsLandingScreen {
    /**
     * Takes no parameters and keeps no state, so callers can share it.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Chat,
            contentDescription = stringResource(R.string.landing_helpdesk_chat_button)
        )
    }
}
