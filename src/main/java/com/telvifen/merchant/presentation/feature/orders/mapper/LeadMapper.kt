/*
 * Converts a domain lead into its display model, flattening the nested ad, ad group and campaign
 * into plain ids and names.
 */
package com.telvifen.merchant.presentation.feature.orders.mapper

import com.telvifen.merchant.leads.domain.entity.Lead
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.utils.DateTools.display

fun Lead.transform() = DisplayableLead(
    leadId = leadId,
    country = country,
    date = date.display(),
    orderId = orderId,
    status = status,
    adName = ad.name,
    adId = ad.id,
    adGroupId = adGroup.id,
    campaignName = campaign.name,
    campaignId = campaign.id
)
