/*
 * Keeps no state and takes no cart data; the title, body and button text all come from string
 * resources.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

/**
 * Tells the merchant that the cart holds items with a quantity discount. Both the button and
 * dismissing the dialog report onDismiss; the dialog stays until the caller stops showing it.
 */
@Composable
internal fun QuantityDiscountDialog(onDismiss: () -> Unit) {
    // The window Dialog draws no surface of its own, which is why the Column paints the
    // background.
    Dialog(onDismissRequest = onDismiss) {
        // Background is applied before padding so the 16 dp inset sits inside the medium-shaped
        // card; spacedBy puts 8 dp between the three children.
        Column(
            modifier = Modifier
                .background(DSTheme.colors.background.main, DSTheme.shapes.medium)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Title in bold body1 and body text below in plain body2, both in the main content
            // colour.
            Text(
                text = stringResource(R.string.cart_quantity_discount_popup_title),
                style = DSTheme.typography.body1.bold,
                color = DSTheme.colors.content.main,
            )
            Text(
                text = stringResource(R.string.cart_quantity_discount_popup_content),
                style = DSTheme.typography.body2,
                color = DSTheme.colors.content.main,
            )
            // Full width makes the only action span the card.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cart_quantity_discount_popup_button),
                onClick = onDismiss,
            )
        }
    }
}
