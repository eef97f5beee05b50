/*
 * Converts the network CPAInfo model into the domain CPAInfo, copying its numeric fields unchanged
 * and mapping each price state to the domain value with the same name.
 */
package com.telvifen.merchant.profitabilitycalculator.data.remote.mapper

import com.telvifen.merchant.profitabilitycalculator.data.remote.model.CPAInfoResponse
import com.telvifen.merchant.profitabilitycalculator.domain.entity.CPAInfo

fun CPAInfoResponse.CPAInfo.toDomain() = CPAInfo(
    price = price,
    deliveryRate = deliveryRate,
    cpa = cpa,
    netProfit = netProfit,
    priceState = priceState.toDomain()
)

/**
 * This when is used as an expression, so it must be exhaustive, and any added response state needs
 * its own branch here.
 */
fun CPAInfoResponse.CPAInfo.PriceState.toDomain() = when (this) {
    CPAInfoResponse.CPAInfo.PriceState.Low -> CPAInfo.PriceState.Low
    CPAInfoResponse.CPAInfo.PriceState.High -> CPAInfo.PriceState.High
    CPAInfoResponse.CPAInfo.PriceState.Normal -> CPAInfo.PriceState.Normal
}
