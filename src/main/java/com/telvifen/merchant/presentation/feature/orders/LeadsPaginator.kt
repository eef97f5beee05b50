/*
 * Fetches one page of leads through the suspend use case, wraps the call in a Reaktive Single, and
 * maps each domain lead to its display model.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.leads.domain.interactor.GetLeadsUseCase
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.presentation.feature.orders.mapper.transform
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead

/** Paginator for TikTok leads list. */
class LeadsPaginator(
    private val getLeads: GetLeadsUseCase
) : Paginator<LeadsPaginatorInput, DisplayableLead>() {
    override fun invoke(input: LeadsPaginatorInput): Single<List<DisplayableLead>> {
        // The coroutine runs only once the Single is subscribed, and an exception from getLeads
        // surfaces as the Single's error.
        return singleFromCoroutine {
            val leads = getLeads(input.page, input.pageSize, input.filters)
            // Keeps the page order, and an empty page yields an empty list.
            leads.map { it.transform() }
        }
    }
}
