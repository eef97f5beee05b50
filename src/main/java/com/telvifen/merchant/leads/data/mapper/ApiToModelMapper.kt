/*
 * Maps a deserialized ApiLead into the domain Lead entity. The public ApiLead.transform copies
 * leadId and orderId directly, hands the country field to CountryResolver and the lead date to
 * DateTools, and passes status, ad, ad group and campaign to the private transform overloads
 * below. Kotlin picks each overload by its receiver type.
 */
package com.telvifen.merchant.leads.data.mapper

import com.telvifen.country.CountryResolver
import com.telvifen.merchant.leads.data.model.ApiAd
import com.telvifen.merchant.leads.data.model.ApiAdGroup
import com.telvifen.merchant.leads.data.model.ApiCampaign
import com.telvifen.merchant.leads.data.model.ApiLead
import com.telvifen.merchant.leads.data.model.ApiLeadStatus
import com.telvifen.merchant.leads.domain.entity.Lead
import com.telvifen.merchant.utils.DateTools

fun ApiLead.transform(): Lead {
    return Lead(
        leadId = this.leadId,
        status = this.status.transform(),
        orderId = this.orderId,
        country = CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(this.country),
        date = DateTools.from(this.leadDate),
        ad = this.ad.transform(),
        adGroup = this.adGroup.transform(),
        campaign = this.campaign.transform(),
    )
}

/**
 * Ad, ad group and campaign all collapse into the same Lead.IdAndName shape, keeping only their id
 * and name strings.
 */
private fun ApiAd.transform(): Lead.IdAndName {
    return Lead.IdAndName(
        id = this.adId,
        name = this.adName,
    )
}

private fun ApiAdGroup.transform(): Lead.IdAndName {
    return Lead.IdAndName(
        id = this.adGroupId,
        name = this.adGroupName,
    )
}

private fun ApiCampaign.transform(): Lead.IdAndName {
    return Lead.IdAndName(
        id = this.campaignId,
        name = this.campaignName,
    )
}

private fun ApiLeadStatus.transform(): Lead.Status {
    // The when is a returned expression with no else branch, so it must cover every ApiLeadStatus;
    // a new status fails to compile until it is mapped here.
    return when (this) {
        ApiLeadStatus.Received -> Lead.Status.Received
        ApiLeadStatus.Suspended -> Lead.Status.Suspended
        ApiLeadStatus.Rejected -> Lead.Status.Rejected
        ApiLeadStatus.Converted -> Lead.Status.Converted
        ApiLeadStatus.OutOfStock -> Lead.Status.OutOfStock
    }
}
