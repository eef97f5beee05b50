/*
 * Enumerates four withdrawal states: pending, rejected, in progress and accepted.
 */
package com.telvifen.merchant.wallet.domain.model

enum class WithdrawalsStatus {
    PENDING, REJECTED, IN_PROGRESS, ACCEPTED
}
