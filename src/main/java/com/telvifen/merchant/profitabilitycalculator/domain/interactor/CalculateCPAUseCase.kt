/*
 * Exposes the CPA calculation as a callable use case that passes each request straight to the
 * repository and returns its CPAInfo unchanged.
 */
package com.telvifen.merchant.profitabilitycalculator.domain.interactor

import com.telvifen.merchant.profitabilitycalculator.domain.ProfitabilityCalculatorRepository
import com.telvifen.merchant.profitabilitycalculator.domain.entity.CPAInfo

class CalculateCPAUseCase(
    private val profitabilityCalculatorRepository: ProfitabilityCalculatorRepository
)  {
    suspend operator fun invoke(sellingPrice: Double, productId: String, deliveryRate: Int)  : CPAInfo {
        // Argument order differs from invoke: the repository takes productId first, then price,
        // then delivery rate.
        return profitabilityCalculatorRepository.getCPAInfo(productId,sellingPrice,deliveryRate)
    }
}
