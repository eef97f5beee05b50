/*
 * Copies each field of a displayable lead into a parcelable lead, one for one, so the lead can be
 * carried in a navigation bundle.
 */
package com.telvifen.merchant.feature.orders.mapper

import com.telvifen.merchant.feature.orders.model.LeadParcelable
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead

fun DisplayableLead.toParcelable() =
    LeadParcelable(
        leadId = leadId,
        date = date,
        orderId = orderId,
        status = status,
        adName = adName,
        adId = adId,
        adGroupId = adGroupId,
        campaignName = campaignName,
        campaignId = campaignId
    )
