/*
 * Shows a rounded banner with an icon on the left and, on the right, a bold title, body text and a
 * button whose click is passed straight to onDismiss. It keeps no visibility state, so the caller
 * must stop showing it when onDismiss fires. The private icon helper stacks two drawables in a
 * fixed 36dp square.
 */
package com.telvifen.merchant.compose.discount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.VariantPrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

@Composable
fun QuantityDiscountBanner(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    onDismiss: () -> Unit,
) {
    // The caller's modifier is applied first, and background comes before padding, so the colour
    // fills the 12dp/8dp padded area while the children are inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DSTheme.colors.main.secondaryContainer,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(vertical = 12.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        QuantityDiscountIcon()
        // weight(1f) gives the column all width left after the 36dp icon and the 8dp gap, so long
        // text wraps here instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = DSTheme.typography.body2.bold,
                color = DSTheme.colors.main.secondaryDark,
            )

            Text(
                text = content,
                style = DSTheme.typography.body2,
                color = DSTheme.colors.content.main,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // align(End) places only the button at the right edge, while the texts above stay
            // start-aligned.
            VariantPrimaryButton(
                modifier = Modifier.align(Alignment.End),
                text = stringResource(id = R.string.quantity_discount_banner_button),
                onClick = onDismiss,
            )
        }
    }
}


@Composable
private fun QuantityDiscountIcon() {
    Box(
        modifier = Modifier.size(36.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the icon below paints on top; both images have null descriptions, so
        // accessibility services treat them as decorative.
        Image(
            painter = painterResource(R.drawable.quantity_discount_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Image(
            painter = painterResource(R.drawable.ic_quantity_discount),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
