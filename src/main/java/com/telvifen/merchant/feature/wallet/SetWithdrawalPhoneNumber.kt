/*
 * Forwards each withdrawal phone number string to the view model as a one-argument callback; the
 * string is passed through without any checks here.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class SetWithdrawalPhoneNumber(private val walletViewModel: WalletViewModel) :
    (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        walletViewModel.onWithdrawalPhoneNumberChange(phoneNumber)
    }
}
