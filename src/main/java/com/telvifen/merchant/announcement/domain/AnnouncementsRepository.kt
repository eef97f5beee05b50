/*
 * Domain contract that supplies announcement banners as a Reaktive Single of a list.
 */
package com.telvifen.merchant.announcement.domain

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.announcement.domain.model.Announcement

interface AnnouncementsRepository {
    fun getAnnouncementsBanner(): Single<List<Announcement>>
}
