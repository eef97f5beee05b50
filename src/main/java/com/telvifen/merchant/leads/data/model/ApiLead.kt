/*
 * Serializable lead record with two identifiers, a status, an optional order ID, country and date
 * strings, and its ad, ad group and campaign.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiLead(
    val id: String,
    val leadId: String,
    val status: ApiLeadStatus,
    val orderId: String?,
    val country: String,
    val leadDate: String,
    val ad: ApiAd,
    val adGroup: ApiAdGroup,
    val campaign: ApiCampaign
)
