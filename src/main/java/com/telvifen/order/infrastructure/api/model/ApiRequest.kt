package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

/**
 * Represents a request payload for the API.
 *
 * @property data The payload of the request.
 */
@Serializable
data class ApiRequest<T>(
    val data: T
)
