/*
 * Serializable withdrawal OTP reply holding a check code and the number of seconds to wait before
 * the next request, read from the JSON key timeUntilNextRequestInSeconds.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawOtpResponse(
    val checkCode: String,
    @SerialName("timeUntilNextRequestInSeconds") val timeToNextRequest: Long,
)
