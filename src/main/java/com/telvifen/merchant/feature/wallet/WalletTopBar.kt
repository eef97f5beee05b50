/*
 * Draws one full-width row with 22dp side and 12dp vertical padding, holding the back icon and the
 * title, both centred vertically.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.R as LocalizationR

/**
 * Top bar of the wallet screens: a back arrow and the wallet title. Only the back tap is reported.
 */
@Composable
internal fun WalletTopBar(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clickable comes before the padding, so the 8dp padding counts as part of the touch
        // target and the tap area is larger than the drawn icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onBackClick)
                .padding(8.dp),
        )
        // Together with the icon's own 8dp padding, this puts the title 12dp past the drawn arrow.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = LocalizationR.string.my_wallet),
            style = DSTheme.typography.body1.bold,
        )
    }
}
