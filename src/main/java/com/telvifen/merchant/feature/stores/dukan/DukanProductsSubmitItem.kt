/*
 * Builds the last item of the products lazy list: a full-width apply button with 20 dp of space
 * above and below. The button is enabled only while content.isSubmitEnabled is true. A tap sends
 * DukanProductsViewEvent.Submit to onEvent, and the caller carries out the save.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.PrimaryButton
import com.telvifen.merchant.R
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState
import com.telvifen.merchant.dukan.feature.products.DukanProductsViewEvent

/**
 * Returns a LazyItemScope lambda, so isSubmitEnabled is read again each time the item composes.
 */
internal fun DukanProductsSubmitItem(
    content: DukanProductsScreenState.Content,
    onEvent: (DukanProductsViewEvent) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(20.dp))
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.stores_dukan_edit_store_apply_button),
        isEnabled = content.isSubmitEnabled,
        onClick = {
            onEvent(
                DukanProductsViewEvent.Submit
            )
        }
    )
    Spacer(modifier = Modifier.size(20.dp))
}
