/*
 * Draws the cart summary as a full-width card in the theme's pale teal colour. It first settles
 * which country to show and takes the localized currency name from that country's currency. It
 * then hands that name to the summary card content, which does the actual layout, together with
 * the VAT result, profit VAT, net profit, totals, cart items, checkout-enable flag and event
 * callback.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telvifen.base.theme.LightPaleTeal
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price

internal class CartItemsSummaryContent(
    private val showCountry: Country?,
    private val vatResult: VatResult,
    private val profitVat: Price,
    private val netProfit: Price,
    private val onEvent: (CartViewEvent) -> Unit,
    private val enableCheckoutButton: Boolean,
    private val cartItems: List<DisplayableCartItem>,
    private val totalPrice: Price,
    private val totalProfit: Price
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Falls back to Egypt when no country is selected
        val country = showCountry ?: Egypt()
        // Uses the fallback country's currency when showCountry is null, so a currency name is
        // always available.
        val currencyName = country.currency.localizedCurrency()
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = MaterialTheme.colors.LightPaleTeal
        ) {
            // The arguments are positional, so their order must match the callee's parameter list
            // exactly.
            com.telvifen.merchant.feature.cart.CartItemsSummaryCardContent(
                vatResult,
                profitVat,
                currencyName,
                netProfit,
                onEvent,
                enableCheckoutButton,
                cartItems,
                totalPrice,
                totalProfit
            )
        }
    }
}
