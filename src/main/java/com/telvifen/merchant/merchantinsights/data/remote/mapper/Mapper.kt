/*
 * Maps each MerchantInsight value to the request parameter, pairing a type string with a numeric
 * id.
 */
package com.telvifen.merchant.merchantinsights.data.remote.mapper

import com.telvifen.merchant.merchantinsights.data.remote.model.MerchantInsightsParameter
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

internal fun MerchantInsight.toData(): MerchantInsightsParameter {
    // As an expression without an else branch, this when must cover every MerchantInsight value,
    // so a new value needs a mapping here to compile.
    return when (this) {
        MerchantInsight.SoldProducts -> MerchantInsightsParameter(
            type = "question",
            metabaseId = 14
        )
        MerchantInsight.SoldProvinces -> MerchantInsightsParameter(
            type = "question",
            metabaseId = 16
        )
        MerchantInsight.Upselling -> MerchantInsightsParameter(
            type = "question",
            metabaseId = 34
        )
        // MyOrders is the only case using the dashboard type; all the others use question.
        MerchantInsight.MyOrders -> MerchantInsightsParameter(
            type = "dashboard",
            metabaseId = 1
        )
    }
}
