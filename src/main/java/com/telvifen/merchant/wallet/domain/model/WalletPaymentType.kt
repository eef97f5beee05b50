/*
 * Lists withdrawal payout methods, each with a readable label.
 */
package com.telvifen.merchant.wallet.domain.model

enum class WalletPaymentType(private val description: String) {
    VODAFONE_CASH("Vodafone cash"),
    ORANGE_CASH("Orange cash"),
    ETISALAT_CASH("Etisalat cash"),
    WE_PAY("We pay"),
    BANK_TRANSFER("Bank transfer")
    ;

    /**
     * Returns the label, not the constant name, so interpolation shows "Vodafone cash".
     */
    override fun toString(): String {
        return description
    }
}
