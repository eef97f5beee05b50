/*
 * Paging parameters, defaulting to page 1 with 100 items; both keys must be present in decoded
 * input.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ApiPaginated(
    @Required val pageSize: Int = 100,
    @Required val page: Int = 1,
)
