/*
 * Models a serializable market status period as start and end date strings with optional plain and
 * localized messages.
 */
package com.telvifen.merchant.marketstatus.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MarketStatusFirebase(
    val startDate: String,
    val endDate: String,
    val message: String? = null,
    val localizedMessage: LocalizedString? = null
) {
    /**
     * A missing field decodes to its null default.
     */
    @Serializable
    data class LocalizedString(
        val ar: String? = null,
        val en: String? = null
    )
}
