/*
 * Wraps the rates in a data field, which may be null.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiDeliveryAndConfirmationRatesWrapper(
    val data: ApiDeliveryAndConfirmationRates?
)
