/*
 * Withdrawal record decoded with kotlinx.serialization, where the JSON key "createdAt" fills the
 * date property.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing status or rejectReason gets its default value, UNKNOWN or an empty string, instead of
 * failing decoding.
 */
@Serializable
data class ApiWithdrawal(
    val id: String,
    val amount: Double,
    val currency: String,
    val paymentMethod: String,
    val status: ApiWithdrawalStatus = ApiWithdrawalStatus.UNKNOWN,
    val phoneNum: String,
    @SerialName("createdAt")
    val date: String,
    val rejectReason: String? = "",
)
