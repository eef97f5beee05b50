/*
 * Holds minimum and maximum bounds for price and expected profit, each as a Price.
 */
package com.telvifen.product.domain.model

import com.telvifen.merchant.utils.Price

data class PricingRange(
   val minimum: Price,
   val maximum: Price,
   val expectedProfitMinimum: Price,
   val expectedProfitMaximum: Price
)
