/*
 * Holds everything the wallet screen shows in one immutable data class: wallets, withdrawal and
 * transaction histories, filter and sheet flags, and the phone number for a withdrawal request.
 * Each class has an Initial value in its companion with starting values, and the screen's Initial
 * nests the input's Initial, so both start out empty and invalid.
 */
package com.telvifen.merchant.wallet.feature

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Status
import com.telvifen.merchant.wallet.domain.model.Wallet

/**
 * Every field is a val, so a changed screen needs a new instance. showAuthentication and wallets
 * are nullable, which gives each a null state distinct from false or an empty list, and both start
 * as null in Initial.
 */
data class WalletScreenState(
    val showError: Boolean,
    val showAuthentication: Boolean?,
    val showWithdrawalRequestProcessing: Boolean,
    val showWithdrawalRequestSuccessful: Boolean,
    val showWithdrawalRequestFailed: Boolean,
    val wallets: List<Wallet>?,
    val paymentHistory: List<PaymentHistory>,
    val transactionHistory: List<DisplayableWalletTransaction>,
    val currentMilestone: Int,
    val showMarketDisabled: Boolean,
    val marketDisabledMessage: String,
    val deliveryRateBatteryState: DeliveryRateBatteryState,
    val selectedTab: WalletTab,
    val isTransactionHistoryEnabled: Boolean,
    val selectedWalletCountry: Country,
    val isWithdrawalSheetDisplayed: Boolean,
    val withdrawalRequestDetails: PaymentHistory?,
    val transactionDetails: DisplayableWalletTransaction?,
    val startDate: DateTime,
    val endDate: DateTime,
    val selectedTransactionType: FilterableTransactionType,
    val isTransactionTypeSheetOpen: Boolean,
    val filterableWithdrawalStatuses: List<Status>,
    val selectedWithdrawalStatuses: List<Status>,
    val appliedWithdrawalStatuses: List<Status>,
    val isWithdrawalStatusSheetOpen: Boolean,
    val isWithdrawalStatusFilterButtonColoured: Boolean,
    val withdrawalRequestInput: WithdrawalRequestInput,
) {
    /**
     * isPhoneNumberValid is stored beside phoneNumber rather than computed from it, so the two
     * only agree if whoever builds the instance sets both.
     */
    data class WithdrawalRequestInput(
        val phoneNumber: String,
        val isPhoneNumberValid: Boolean
    ) {
        companion object {
            /**
             * An empty number starts marked invalid.
             */
            val Initial = WithdrawalRequestInput(phoneNumber = "", isPhoneNumberValid = false)
        }
    }

    companion object {
        /**
         * Initial lives in a companion, so it is built only once, when the companion is first
         * initialized, and its dates are fixed at that moment. If that happens on the 15th,
         * startDate is the start of the 1st of that month and endDate is that instant on the 15th.
         * Every later use of Initial keeps those same dates.
         */
        val Initial = WalletScreenState(
            showAuthentication = null,
            showError = false,
            showWithdrawalRequestProcessing = false,
            showWithdrawalRequestSuccessful = false,
            showWithdrawalRequestFailed = false,
            wallets = null,
            paymentHistory = emptyList(),
            transactionHistory = emptyList(),
            currentMilestone = 0,
            showMarketDisabled = false,
            marketDisabledMessage = "",
            deliveryRateBatteryState = DeliveryRateBatteryState.Empty,
            selectedTab = WalletTab.Withdrawals,
            isTransactionHistoryEnabled = false,
            selectedWalletCountry = Egypt(),
            transactionDetails = null,
            withdrawalRequestDetails = null,
            isWithdrawalSheetDisplayed = false,
            startDate = DateTime.now().startOfMonth,
            endDate = DateTime.now(),
            selectedTransactionType = FilterableTransactionType.All,
            isTransactionTypeSheetOpen = false,
            filterableWithdrawalStatuses = emptyList(),
            selectedWithdrawalStatuses = emptyList(),
            appliedWithdrawalStatuses = emptyList(),
            isWithdrawalStatusSheetOpen = false,
            isWithdrawalStatusFilterButtonColoured = false,
            withdrawalRequestInput = WithdrawalRequestInput.Initial
        )
    }
}
