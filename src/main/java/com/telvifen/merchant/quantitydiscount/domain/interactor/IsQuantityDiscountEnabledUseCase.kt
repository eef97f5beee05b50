/*
 * Suspends on the repository's enabled-switch query and returns its Boolean unchanged, giving
 * callers a single invokable read.
 */
package com.telvifen.merchant.quantitydiscount.domain.interactor

import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository

class IsQuantityDiscountEnabledUseCase(
    private val quantityDiscountRepository: QuantityDiscountRepository,
) {
    suspend operator fun invoke() = quantityDiscountRepository.isQuantityDiscountEnabled()
}
