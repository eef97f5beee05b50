/*
 * Declares suspending access to leads: one page filtered by country and date range, or a single
 * lead by id.
 */
package com.telvifen.merchant.leads.domain

import com.soywiz.klock.DateTime
import com.telvifen.merchant.leads.domain.entity.Lead

interface LeadsRepository {
    suspend fun getLeads(
        page: Int,
        pageSize: Int,
        country: String,
        fromDate: DateTime,
        toDate: DateTime,
    ): List<Lead>

    suspend fun getLeadById(leadId: String): Lead
}
