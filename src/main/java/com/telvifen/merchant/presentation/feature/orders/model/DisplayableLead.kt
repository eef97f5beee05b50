/*
 * Flat display view of a lead, with every field read-only and the date already formatted as text;
 * orderId is the only field allowed to be null.
 */
package com.telvifen.merchant.presentation.feature.orders.model

import com.telvifen.country.model.Country
import com.telvifen.merchant.leads.domain.entity.Lead

data class DisplayableLead(
    val leadId: String,
    val country: Country,
    val date: String,
    val orderId: String?,
    val status: Lead.Status,
    val adName: String,
    val adId: String,
    val adGroupId: String,
    val campaignName: String,
    val campaignId: String
)
