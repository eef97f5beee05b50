/*
 * Status values carried by PaymentHistory entries, including an UNKNOWN case.
 */
package com.telvifen.merchant.wallet.domain.model

enum class Status {
    SUCCEEDED,
    IN_PROGRESS,
    REJECTED,
    RETURNED,
    PROCESSING,
    RECEIVED,
    UNKNOWN,
}
