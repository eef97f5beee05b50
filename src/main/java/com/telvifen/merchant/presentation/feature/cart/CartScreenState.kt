/*
 * Holds the whole immutable UI state of the cart screen in one data class: its flags pick the
 * error, loading or empty view, and its other fields carry the item list, the price and profit
 * totals, the VAT result, the banners and popups, and the selected country. Because it is a data
 * class, a new state can be made from an old one with copy(). The companion's Initial value is the
 * starting state: every flag is off, the list is empty, all amounts are zero and no screen is set.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price

/**
 * The totalProfit, profitVat and netProfit fields are separate Price values, and nothing here
 * works one out from the others, so the code that builds the state must keep them consistent.
 */
data class CartScreenState(
    val showError: Boolean,
    val showLoading: Boolean,
    val showEmpty: Boolean,
    val cartItems: List<DisplayableCartItem>,
    val enableCheckoutButton: Boolean,
    val totalPrice: Price,
    val totalProfit: Price,
    val profitVat: Price,
    val netProfit: Price,
    val vatResult: VatResult,
    val selectedCountry: Country?,
    val cartItemBeingEdited: DisplayableCartItem?,
    override val showScreen: Screen,
    val showSecondProductDiscountReadyBanner: Boolean,
    val showSecondProductDiscountNotReadyBanner: Boolean,
    val showQuantityDiscountBanner: Boolean,
    val showQuantityDiscountPopup: Boolean,
    val isCustomerFeedbackButtonAvailable: Boolean,
) : BaseScreenState() {
    companion object {
        /**
         * A null selectedCountry means no country is chosen yet, and a null cartItemBeingEdited
         * means no item is being edited.
         */
        val Initial = CartScreenState(
            showError = false,
            showLoading = false,
            showEmpty = false,
            cartItems = listOf(),
            enableCheckoutButton = false,
            totalPrice = Price(0),
            totalProfit = Price(0),
            profitVat = Price(0),
            netProfit = Price(0),
            vatResult = VatResult.NotSupported,
            selectedCountry = null,
            cartItemBeingEdited = null,
            showScreen = Screen.NONE,
            showSecondProductDiscountReadyBanner = false,
            showSecondProductDiscountNotReadyBanner = false,
            showQuantityDiscountBanner = false,
            showQuantityDiscountPopup = false,
            isCustomerFeedbackButtonAvailable = false,
        )
    }
}
