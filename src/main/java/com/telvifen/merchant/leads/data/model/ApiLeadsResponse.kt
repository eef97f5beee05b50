/*
 * Wraps the list of leads found under the JSON "data" key.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiLeadsResponse(
    @SerialName("data")
    val leads: List<ApiLead>,
)
