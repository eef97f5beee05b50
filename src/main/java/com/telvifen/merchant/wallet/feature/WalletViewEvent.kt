/*
 * Defines the events the wallet screen can raise, as one sealed hierarchy. Events specific to one
 * list are grouped under the nested Transactions and Withdrawals classes. A `when` over
 * WalletViewEvent or over either group must therefore cover every subclass. Events for the date
 * range, bottom sheet, navigation, withdrawal creation and the phone number stay at the top level.
 */
package com.telvifen.merchant.wallet.feature

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Status
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType

sealed class WalletViewEvent {

    object Init : WalletViewEvent()

    object WalletInformationRetrieve : WalletViewEvent()

    data class TabSelect(
        val tab: WalletTab
    ) : WalletViewEvent()

    data class WalletPasswordSubmit(
        val password: String
    ) : WalletViewEvent()

    data class WalletCountrySelect(
        val country: Country
    ) : WalletViewEvent()


    /**
     * Transaction-list events. The filter is a three-step flow: TypeFilterClick opens it,
     * TypeSelect changes the pending choice, and TypeFilterApply commits it.
     */
    sealed class Transactions : WalletViewEvent() {

        object NextPageRequest : Transactions()

        object TypeFilterClick : Transactions()

        data class TypeSelect(
            val type: FilterableTransactionType
        ) : Transactions()

        object TypeFilterApply : Transactions()

        data class ItemClick(
            val transaction: DisplayableWalletTransaction
        ) : Transactions()

    }


    /**
     * Withdrawal-list events. StatusFilterToggle adds or removes a single status from the pending
     * set, which only takes effect on StatusFilterApply.
     */
    sealed class Withdrawals : WalletViewEvent() {

        object NextPageRequest : Withdrawals()

        object StatusFilterClick : Withdrawals()

        data class StatusFilterToggle(
            val status: Status
        ) : Withdrawals()

        object StatusFilterApply : Withdrawals()

        data class ItemClick(
            val withdrawalRequest: PaymentHistory
        ) : Withdrawals()

    }

    data class StartDateSelect(val date: DateTime) : WalletViewEvent()
    data class EndDateSelect(val date: DateTime) : WalletViewEvent()

    object BottomSheetClose : WalletViewEvent()

    object WithdrawClick : WalletViewEvent()

    object BackClick : WalletViewEvent()

    /**
     * Carries the same four values that WalletViewModelV2.createPaymentRequest takes, with amount
     * as a whole Int.
     */
    data class PaymentRequestCreate(val amount: Int,
                                    val paymentMethod: WalletPaymentType,
                                    val phoneNumber: String,
                                    val currency: Currency) : WalletViewEvent()

    data class WithdrawalPhoneNumberChange(val phoneNumber: String) : WalletViewEvent()
}
