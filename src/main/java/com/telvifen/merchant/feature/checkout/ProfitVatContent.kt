/*
 * Builds composable content for an AnimatedVisibilityScope that shows one row beneath a small gap:
 * a bold light-gray localized ProfitVat label on the left and the given profitVat text, followed
 * by the loaded checkout overview's localized currency, on the right.
 */
package com.telvifen.merchant.feature.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.checkout.CheckoutScreenState

/**
 * The receiver type matches the content block of AnimatedVisibility, so this lambda can only run
 * where such a scope is supplied.
 */
@Suppress("FunctionName")
internal fun ProfitVatContent(
    profitVat: String,
    state: CheckoutScreenState.Loaded,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gives 15 dp of vertical space above the row inside the column.
        Spacer(modifier = Modifier.height(15.dp))
        // SpaceBetween on a full-width row pushes the label and the value to opposite edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = StringsResource.ProfitVat.stringValue(),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // profitVat is shown as passed, with no formatting here; if profitVat is "12.50" and
            // localizedCurrency() returns "EUR", the text reads "12.50 EUR".
            Text(
                text = profitVat.plus(" ${state.checkoutOverview.currency.localizedCurrency()}"),
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
