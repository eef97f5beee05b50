/*
 * Draws a Dukan store card: a rounded, lightly shaded column with a header, then a full-width
 * button for editing products. The header message depends only on whether the state is
 * InactiveDukan. Every user action leaves through onEvent, so the caller decides what each click
 * does.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoScreenState
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoViewEvent

@Composable
fun ActiveOrInactiveDukanStore(
    state: DukanInfoScreenState,
    storeUrl: String,
    onEvent: (DukanInfoViewEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = DSTheme.colors.background.extraLight,
                shape = DSTheme.shapes.small
            )
            .padding(12.dp)
    ) {
        ActivatedAndDeactivedHeader(
            storeUrl,
            onEvent,
            if (state is DukanInfoScreenState.InactiveDukan) R.string.stores_dukan_is_deactivated
            else R.string.stores_dukan_ready_to_be_used,
        )
        Button(
            onClick = { onEvent(DukanInfoViewEvent.EditProductsClick) },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 45.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = DSTheme.colors.background.dark,
                contentColor = DSTheme.colors.main.onPrimary
            )
        ) {
            Text(
                text = stringResource(R.string.stores_button_edit_products),
            )
        }
        // This spacer adds 10dp below the button inside the padded card, while the one after the
        // column adds 10dp outside the card.
        Spacer(modifier = Modifier.size(10.dp))
    }
    Spacer(modifier = Modifier.size(10.dp))
}
