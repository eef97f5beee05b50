/*
 * Wallet transaction categories that kotlinx serialization maps to and from API text.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiWalletTransactionCategory {
    Compensation,
    Miscellaneous,
    Withdrawals,
    @SerialName("Ad Account Debt To Telvifen")
    AdAccountDebtToTelvifen,
    @SerialName("Tribal Card")
    TribalCard,
    @SerialName("Order-profit")
    OrderProfit
}
