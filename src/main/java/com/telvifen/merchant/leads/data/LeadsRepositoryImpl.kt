/*
 * Implements LeadsRepository by calling LeadsApi and converting results to domain Lead objects
 * through the transform mapper. Both methods pass their arguments straight through, and no
 * exception from LeadsApi is caught here.
 */
package com.telvifen.merchant.leads.data

import com.soywiz.klock.DateTime
import com.telvifen.merchant.leads.data.api.LeadsApi
import com.telvifen.merchant.leads.data.mapper.transform
import com.telvifen.merchant.leads.domain.LeadsRepository
import com.telvifen.merchant.leads.domain.entity.Lead

class LeadsRepositoryImpl(
    private val leadsApi: LeadsApi,
) : LeadsRepository {

    override suspend fun getLeadById(leadId: String): Lead {
        val apiLead = leadsApi.getLeadById(leadId)

        return apiLead.transform()
    }

    override suspend fun getLeads(
        page: Int,
        pageSize: Int,
        country: String,
        fromDate: DateTime,
        toDate: DateTime,
    ): List<Lead> {
        val apiLeads = leadsApi.getLeads(
            page = page,
            pageSize = pageSize,
            country = country,
            fromDate = fromDate,
            toDate = toDate,
        )

        // Keeps the API's order; an empty page yields an empty list.
        return apiLeads.map { it.transform() }
    }
}
