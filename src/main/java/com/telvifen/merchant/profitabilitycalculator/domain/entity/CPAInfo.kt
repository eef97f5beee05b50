/*
 * Result of a CPA calculation: the inputs echoed back, the computed cost and net profit, and a
 * price rating.
 */
package com.telvifen.merchant.profitabilitycalculator.domain.entity

data class CPAInfo(
    val price: Double,
    val deliveryRate: Int,
    val cpa: Double,
    val netProfit: Double,
    val priceState: PriceState
){
    enum class PriceState {
        Low,High,Normal
    }
}
