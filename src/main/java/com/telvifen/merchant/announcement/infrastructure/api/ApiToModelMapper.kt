/*
 * Maps an API announcement to the domain Announcement by copying id, image and link unchanged.
 */
package com.telvifen.merchant.announcement.infrastructure.api

import com.telvifen.merchant.announcement.domain.model.Announcement
import com.telvifen.merchant.announcement.infrastructure.api.model.ApiAnnouncements

fun ApiAnnouncements.transform() = Announcement(
    id = id,
    image = image,
    link = link
)
