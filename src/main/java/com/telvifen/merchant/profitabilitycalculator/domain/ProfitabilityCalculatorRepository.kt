/*
 * Contract for fetching CPA figures for a product at a given selling price and delivery rate.
 */
package com.telvifen.merchant.profitabilitycalculator.domain

import com.telvifen.merchant.profitabilitycalculator.domain.entity.CPAInfo

interface ProfitabilityCalculatorRepository {
    suspend fun getCPAInfo(productId: String, price: Double, deliveryRate: Int): CPAInfo
}
