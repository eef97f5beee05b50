/*
 * Serializable paged order query; the filter is sent under the key filterObj.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrdersRequest(
    @Required
    val pageSize: Int = 100,
    @Required
    val page: Int = 1,
    @SerialName("filterObj")
    val filtering: ApiFilter,
)
