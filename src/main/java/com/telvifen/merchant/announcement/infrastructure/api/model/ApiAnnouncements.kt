/*
 * Serializable announcement record for the API, mapping the "_id" and "img" keys onto id and
 * image.
 */
package com.telvifen.merchant.announcement.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAnnouncements(
    @Required
    @SerialName("_id")
    val id: String = " ",
    @Required
    @SerialName("img")
    val image: String = " ",
    @Required
    val isMobile: Boolean = false,
    val link: String? = " ",
)
