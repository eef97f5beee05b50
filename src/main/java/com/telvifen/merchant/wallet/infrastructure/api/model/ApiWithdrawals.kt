/*
 * Wraps the list so JSON decodes from an object with a withdrawals key.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiWithdrawals(
    val withdrawals: List<ApiWithdrawal>,
)
