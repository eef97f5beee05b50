/*
 * Models one lead as an immutable value holding its status, optional order id, country, klock
 * timestamp and ad placement.
 */
package com.telvifen.merchant.leads.domain.entity

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Country

data class Lead(
    val leadId: String,
    val status: Status,
    val orderId: String?,
    val country: Country,
    val date: DateTime,
    val ad: IdAndName,
    val adGroup: IdAndName,
    val campaign: IdAndName
) {
    /**
     * A single id and name pair type serves the ad, ad group and campaign.
     */
    data class IdAndName(
        val id: String,
        val name: String
    )

    enum class Status {
        Received,
        Suspended,
        Rejected,
        Converted,
        OutOfStock
    }
}
