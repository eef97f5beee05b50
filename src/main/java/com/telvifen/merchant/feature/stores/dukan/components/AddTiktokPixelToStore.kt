/*
 * Renders a stateless input for a TikTok pixel ID: a single-line text field above a right-aligned
 * add button. The caller owns the text and the button's enabled flag and passes both in. Each edit
 * is reported through onPixelChanged, and the caller is expected to pass the new value back as
 * pixelId. A click hands pixelId to onAddClicked.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.PrimaryButton
import com.telvifen.merchant.R

@Composable
fun AddTiktokPixelToStore(
    pixelId: String,
    isAddButtonEnabled: Boolean,
    onPixelChanged: (String) -> Unit,
    onAddClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field shows only the pixelId the caller passes in, so typed text stays visible only
        // if onPixelChanged feeds it back.
        SingleLineField(
            fieldName = stringResource(R.string.stores_dukan_tiktok_pixel_field),
            value = pixelId,
            keyboardType = KeyboardType.Text,
            onChange = {
                onPixelChanged(it)
            }
        )
        Spacer(modifier = Modifier.size(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Nothing here validates the ID; enablement comes solely from isAddButtonEnabled. The
            // click sends pixelId as of the last recomposition.
            PrimaryButton(
                text = stringResource(R.string.stores_dukan_edit_products_add),
                modifier = Modifier,
                isEnabled = isAddButtonEnabled,
                onClick = {
                    onAddClicked(pixelId)
                }
            )
        }
    }
}
