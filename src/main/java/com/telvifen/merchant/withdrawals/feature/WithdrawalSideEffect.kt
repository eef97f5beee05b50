/*
 * One-shot navigation effects; the presenter emits GoBack and OpenMobileComplaintForm with a built
 * link.
 */
package com.telvifen.merchant.withdrawals.feature

sealed class WithdrawalSideEffect {
    object OpenWithdrawalMethods : WithdrawalSideEffect()
    data class OpenMobileComplaintForm(val url: String) : WithdrawalSideEffect()
    object GoBack : WithdrawalSideEffect()
}
