/*
 * Immutable state for the older wallet screen, held as one data class with flags, wallet and
 * payment-history data, market-disabled details, delivery-rate battery state and
 * withdrawal-request input. Each update makes a copy with new values, starting from Initial. The
 * nested WithdrawalRequestInput follows the same pattern with its own Initial.
 */
package com.telvifen.merchant.presentation.feature.wallet

import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.feature.DeliveryRateBatteryState

@Deprecated(message = "Use with old Wallet screen")
data class WalletScreenState(
    val showError: Boolean,
    val showAuthentication: Boolean?,
    val showWithdrawalRequestProcessing: Boolean,
    val showWithdrawalRequestSuccessful: Boolean,
    val showWithdrawalRequestFailed: Boolean,
    val wallets: List<Wallet>?,
    val paymentHistory: List<PaymentHistory>,
    val currentMilestone: Int,
    val showMarketDisabled: Boolean,
    val marketDisabledMessage: String,
    val deliveryRateBatteryState: DeliveryRateBatteryState,
    val withdrawalRequestInput: WithdrawalRequestInput
) {
    data class WithdrawalRequestInput(
        val phoneNumber: String,
        val isPhoneNumberValid: Boolean
    ) {
        companion object {
            /**
             * isPhoneNumberValid is stored, not computed from phoneNumber, so the two only agree
             * if both are updated together; the start is an empty number marked invalid.
             */
            val Initial: WithdrawalRequestInput = WithdrawalRequestInput(
                phoneNumber = "",
                isPhoneNumberValid = false
            )
        }
    }

    companion object {
        /**
         * Every flag starts false, the history is empty, the milestone is 0 and the message is
         * empty. showAuthentication and wallets start as null rather than false or an empty list,
         * so null is a separate third value for them.
         */
        val Initial: WalletScreenState = WalletScreenState(
            showError = false,
            showAuthentication = null,
            showWithdrawalRequestProcessing = false,
            showWithdrawalRequestSuccessful = false,
            showWithdrawalRequestFailed = false,
            wallets = null,
            paymentHistory = emptyList(),
            currentMilestone = 0,
            showMarketDisabled = false,
            marketDisabledMessage = "",
            deliveryRateBatteryState = DeliveryRateBatteryState.Empty,
            withdrawalRequestInput = WithdrawalRequestInput.Initial
        )
    }
}
