/*
 * Serializable API model pairing an ad's id with its name.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAd(
    val adId: String,
    val adName: String,
)
