/*
 * Carries the page, page size and filters that LeadsPaginator forwards to GetLeadsUseCase.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.merchant.leads.domain.TikTokLeadsFilters

data class LeadsPaginatorInput(
    val page: Int,
    val pageSize: Int,
    val filters: TikTokLeadsFilters
)
