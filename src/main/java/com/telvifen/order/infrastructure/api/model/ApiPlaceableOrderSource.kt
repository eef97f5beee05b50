/*
 * Serializable pair of page name and URL, using property names as JSON keys.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
class ApiPlaceableOrderSource(
    val pageName: String,
    val pageUrl: String
)
