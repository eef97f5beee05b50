/*
 * Models the checkout screen as either Loading or a Loaded snapshot that carries button flags,
 * formatted totals, customer details, the placed order id, delivery and cash figures, VAT and an
 * optional error. Loaded.Initial gives the default snapshot.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.merchant.countries.domain.VatResult

sealed class CheckoutScreenState {

    object Loading : CheckoutScreenState()

    data class Loaded(
        val isSubmitButtonLoading: Boolean,
        val isEditCustomerDetailsEnabled: Boolean,
        val isDeleteCustomerDetailsEnabled: Boolean,
        val checkoutOverview: CheckoutOverview,
        val customerDetails: CustomerDetails?,
        val isSubmitOrderButtonEnabled: Boolean,
        val placedOrderId: String?,
        val cashToCollect: String?,
        val deliveryFee: String?,
        val vat: VatResult,
        val error: Error?
    ) : CheckoutScreenState() {

        companion object {
            /**
             * Starts with submit disabled and not loading, editing and deleting enabled, no
             * customer, order id, fee or cash figures, VAT marked NotSupported and no error.
             */
            val Initial: Loaded = Loaded(
                isSubmitButtonLoading = false,
                isEditCustomerDetailsEnabled = true,
                isDeleteCustomerDetailsEnabled = true,
                checkoutOverview = CheckoutOverview.Initial,
                customerDetails = null,
                isSubmitOrderButtonEnabled = false,
                placedOrderId = null,
                cashToCollect = null,
                deliveryFee = null,
                vat = VatResult.NotSupported,
                error = null
            )
        }
    }

    /**
     * Keeps spam behaviour apart from every other failure, whose message may be null.
     */
    sealed interface Error {
        object SpamBehavior : Error
        data class Other(val errorMessage: String?) : Error
    }
}
