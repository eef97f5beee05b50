/*
 * Renders a horizontal quantity control with a minus icon, the current count and a plus icon on a
 * rounded light background. It holds no state: the caller owns the quantity, changes it in the two
 * click callbacks and passes the new value back in.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.buttonAlpha
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

@Composable
fun QuantityStepper(
    quantity: Int,
    isDecreaseButtonEnabled: Boolean,
    onIncreaseClick: () -> Unit,
    onDecreaseClick: () -> Unit
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(DSTheme.colors.background.light, RoundedCornerShape(5.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same flag both dims the icon through buttonAlpha and disables clickable, so a
        // disabled minus looks faded and ignores taps.
        Image(
            painter = painterResource(id = R.drawable.ic_quantity_minus),
            contentDescription = null,
            modifier =
            Modifier
                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
                .buttonAlpha(isDecreaseButtonEnabled)
                .clickable(enabled = isDecreaseButtonEnabled, onClick = { onDecreaseClick() }),
        )
        // weight(1f) gives the number all the width between the icons, so it stays centered
        // whatever its digit count.
        Text(
            modifier = Modifier.weight(1f),
            text = quantity.toString(),
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body1.bold,
            color = DSTheme.colors.content.main,
        )
        // This icon has no enabled flag, so it is always tappable; any upper limit must be
        // enforced in onIncreaseClick.
        Image(
            painter = painterResource(id = R.drawable.ic_quantity_plus),
            contentDescription = null,
            modifier =
            Modifier
                .padding(top = 6.dp, end = 16.dp, bottom = 6.dp)
                .clickable(onClick = { onIncreaseClick() }),
        )

    }

}
