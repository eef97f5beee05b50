/*
 * Serializable campaign record holding an ID and name, nested within each lead.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCampaign(
    val campaignId: String,
    val campaignName: String
)
