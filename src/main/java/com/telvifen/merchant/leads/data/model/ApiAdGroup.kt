/*
 * Serializable API model pairing an ad group's id with its name.
 */
package com.telvifen.merchant.leads.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAdGroup(
    val adGroupId: String,
    val adGroupName: String,
)
