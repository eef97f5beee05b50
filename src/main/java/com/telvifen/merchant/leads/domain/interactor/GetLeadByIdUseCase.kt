/*
 * Fetches a single lead by its id by forwarding the call straight to the leads repository.
 */
package com.telvifen.merchant.leads.domain.interactor

import com.telvifen.merchant.leads.domain.LeadsRepository
import com.telvifen.merchant.leads.domain.entity.Lead

class GetLeadByIdUseCase(private val leadsRepository: LeadsRepository) {
    suspend operator fun invoke(leadId: String): Lead = leadsRepository.getLeadById(leadId)
}
