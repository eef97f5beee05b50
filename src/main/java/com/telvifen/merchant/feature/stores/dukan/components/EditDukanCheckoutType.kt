/*
 * Renders two checkout option cards, default and express, and reports clicks on them as settings
 * view events through onEvent. Each card is a clickable column that stacks a radio indicator, an
 * illustration, a bold title and a description. The composables keep no selection state: the radio
 * follows only the booleans the caller passes in, so it changes only after the caller handles the
 * event and recomposes with new flags. Nothing here stops both flags from being true, or both
 * false, at the same time.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsViewEvent

/**
 * Draws one option card from resource ids; a click anywhere in the card calls onClick.
 */
@Composable
fun CheckoutType(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes image: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The radio is disabled and has no handler, so this column is the only touch target; its
    // disabled colour is set to primary so the selected dot still shows in the theme colour.
    Column(
        modifier =
        Modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The radio button only reflects the selection; the whole column handles clicks.
        RadioButton(
            selected = isSelected,
            modifier = Modifier,
            onClick = null,
            colors =
            RadioButtonDefaults.colors(
                disabledColor = DSTheme.colors.main.primary
            ),
            enabled = false
        )
        Spacer(modifier = Modifier.size(3.dp))

        // The illustration fills the card's width and its height follows from its aspect ratio; it
        // has no content description, so screen readers rely on the title and description text.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            text = stringResource(id = title),
            style = DSTheme.typography.body1.bold,
            color = DSTheme.colors.content.main
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            text = stringResource(id = description),
            style = DSTheme.typography.body2.medium,
            color = DSTheme.colors.content.medium
        )
    }
}

/**
 * The two cards and the gap are emitted without a wrapping layout, so the caller's parent layout
 * decides how they are arranged.
 */
@Composable
fun EditDukanCheckoutType(
    isDefaultCheckoutSelected: Boolean,
    isExpressCheckoutSelected: Boolean,
    onEvent: (DukanSettingsViewEvent) -> Unit
) {
    // Sends its event even when this option is already selected.
    CheckoutType(
        title = R.string.stores_dukan_default_checkout,
        description = R.string.stores_dukan_default_checkout_details,
        image = R.drawable.default_checkout,
        isSelected = isDefaultCheckoutSelected,
        onClick = {
            onEvent(DukanSettingsViewEvent.DefaultCheckoutClick)
        }
    )

    Spacer(modifier = Modifier.size(20.dp))

    // Sends ExpressCheckoutClick, the counterpart of the default card's event.
    CheckoutType(
        title = R.string.stores_dukan_express_checkout,
        description = R.string.stores_dukan_express_checkout_details,
        image = R.drawable.express_checkout,
        isSelected = isExpressCheckoutSelected,
        onClick = {
            onEvent(DukanSettingsViewEvent.ExpressCheckoutClick)
        }
    )
}
