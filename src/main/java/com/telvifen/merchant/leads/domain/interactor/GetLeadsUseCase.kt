/*
 * Loads one page of leads from the repository, using the country and date range from the given
 * filters.
 */
package com.telvifen.merchant.leads.domain.interactor

import com.telvifen.merchant.leads.domain.LeadsRepository
import com.telvifen.merchant.leads.domain.TikTokLeadsFilters
import com.telvifen.merchant.leads.domain.entity.Lead

class GetLeadsUseCase(private val leadsRepository: LeadsRepository) {
    /**
     * A null country throws IllegalArgumentException before any repository call, while the dates
     * pass through unchanged and may be null.
     */
    suspend operator fun invoke(page: Int, pageSize: Int, filters: TikTokLeadsFilters): List<Lead> =
        leadsRepository.getLeads(page, pageSize, requireNotNull(filters.country), filters.fromDate, filters.toDate)
}
