/*
 * Implements the domain repository by forwarding each CPA lookup to PricingCalculatorApi and
 * mapping the response's cpaInfo into the domain CPAInfo.
 */
package com.telvifen.merchant.profitabilitycalculator.data

import com.telvifen.merchant.profitabilitycalculator.data.remote.PricingCalculatorApi
import com.telvifen.merchant.profitabilitycalculator.data.remote.mapper.toDomain
import com.telvifen.merchant.profitabilitycalculator.domain.ProfitabilityCalculatorRepository
import com.telvifen.merchant.profitabilitycalculator.domain.entity.CPAInfo

class ProfitabilityCalculatorRepositoryImpl(private val api: PricingCalculatorApi) :
    ProfitabilityCalculatorRepository {

    override suspend fun getCPAInfo(
        productId: String,
        price: Double,
        deliveryRate: Int
    ): CPAInfo {
        // The arguments pass through unchanged and only the nested cpaInfo is mapped; any
        // exception thrown by the call reaches the caller.
        return api.getCPAInfo(
            productId = productId,
            price = price,
            deliveryRate = deliveryRate
        ).cpaInfo.toDomain()
    }
}
