/*
 * Internal pair of a type string and numeric id built by toData().
 */
package com.telvifen.merchant.merchantinsights.data.remote.model

internal data class MerchantInsightsParameter(
    val type: String,
    val metabaseId: Int
)
