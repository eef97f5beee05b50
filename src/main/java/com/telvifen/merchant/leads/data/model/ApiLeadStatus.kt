/*
 * Maps each lead status string sent by the API onto one enum constant through its @SerialName when
 * kotlinx.serialization reads or writes it.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiLeadStatus {
    @SerialName("lead_received")
    Received,

    @SerialName("lead_suspended")
    Suspended,

    @SerialName("lead_rejected")
    Rejected,

    @SerialName("lead_converted")
    Converted,

    @SerialName("lead_out_of_stock")
    OutOfStock,
}
