/*
 * Holds one lead's fields in Parcelable form, with the Parcelize plugin generating the code that
 * writes and reads the parcel.
 */
package com.telvifen.merchant.feature.orders.model

import android.os.Parcelable

import com.telvifen.merchant.leads.domain.entity.Lead

import kotlinx.parcelize.Parcelize

/**
 * Only orderId may be null.
 */
@Parcelize
data class LeadParcelable(
    val leadId: String,
    val date: String,
    val orderId: String?,
    val status: Lead.Status,
    val adName: String,
    val adId: String,
    val adGroupId: String,
    val campaignName: String,
    val campaignId: String
) : Parcelable
