/*
 * Immutable banner record with an id, an image and a link that may be null.
 */
package com.telvifen.merchant.announcement.domain.model

data class Announcement(
    val id: String,
    val image: String,
    val link: String?,
)
