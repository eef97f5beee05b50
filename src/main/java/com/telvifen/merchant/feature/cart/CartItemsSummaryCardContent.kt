/*
 * Lays out cart totals the caller has already computed; nothing here adds up prices or profit. The
 * price and profit rows share SummaryRow, the VAT rows go to ProfitVat, and the checkout tap is
 * handed to CartCheckoutAction.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.PaleOrange
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price

/**
 * The cart's summary card: how many products, what the customer pays for them, the profit, the
 * profit VAT and net profit, and the checkout button, enabled only when the cart can be ordered.
 */
@Composable
internal fun CartItemsSummaryCardContent(
    vatResult: VatResult,
    profitVat: Price,
    currencyName: String,
    netProfit: Price,
    onEvent: (CartViewEvent) -> Unit,
    enableCheckoutButton: Boolean,
    cartItems: List<DisplayableCartItem>,
    totalPrice: Price,
    totalProfit: Price,
) {
    // Only vertical padding here; each child adds its own 20 dp side insets so text and button
    // edges line up.
    Column(modifier = Modifier.padding(vertical = 10.dp)) {
        // Counts cart lines, not pieces: cartItems.size is used, so two items of any quantity read
        // as two products.
        Text(
            text = StringsResource.XProducts.stringValue(cartItems.size),
            fontSize = 13.sp,
            color = MaterialTheme.colors.DarkGray,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        SummaryRow(StringsResource.ProductsPrice.stringValue(), totalPrice, currencyName, MaterialTheme.colors.onBackground)
        // The profit row differs from the price row only in its PaleOrange value colour.
        SummaryRow(StringsResource.TotalProfit.stringValue(), totalProfit, currencyName, PaleOrange)
        // VAT and net profit arrive already computed and are passed on as they are, with the same
        // currency name.
        ProfitVat(
            vatResult = vatResult,
            profitVat = profitVat,
            localizedCurrency = currencyName,
            netProfit = netProfit,
        )
        // The enabled state is taken as given from enableCheckoutButton; the card does not inspect
        // the cart itself.
        TelvifenButton(
            onClick = CartCheckoutAction(onEvent),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 15.dp, end = 20.dp),
            enabled = enableCheckoutButton,
        ) {
            Text(StringsResource.Checkout.stringValue())
        }
    }
}

@Composable
private fun SummaryRow(label: String, value: Price, currencyName: String, valueColor: Color) {
    // weight(1f) on the label takes the leftover width, which pushes the value to the right edge.
    Row(modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)) {
        Text(
            text = label,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colors.DarkGray,
            modifier = Modifier.weight(1f),
        )
        // The Price's string form, a space, then the currency name: a price printing 120 with
        // currency name X shows "120 X".
        Text(
            text = "$value $currencyName",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = valueColor,
        )
    }
}
