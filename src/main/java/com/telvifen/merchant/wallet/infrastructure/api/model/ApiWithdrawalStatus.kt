/*
 * Maps lowercase withdrawal status strings in JSON to enum constants through SerialName.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiWithdrawalStatus {
    @SerialName("accepted")
    ACCEPTED,

    @SerialName("rejected")
    REJECTED,

    @SerialName("in_progress")
    IN_PROGRESS,

    @SerialName("pending")
    PENDING,

    @SerialName("returned")
    RETURNED,

    @SerialName("processing")
    PROCESSING,

    /**
     * UNKNOWN has no SerialName, so it matches only the text UNKNOWN itself.
     */
    UNKNOWN,
}
