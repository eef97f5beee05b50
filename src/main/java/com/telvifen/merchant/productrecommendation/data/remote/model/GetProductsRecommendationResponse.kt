/*
 * Models a product recommendation response as nested serializable classes: a wrapper holding one
 * Data object, whose results list carries one Result per recommended product.
 */
package com.telvifen.merchant.productrecommendation.data.remote.model

import com.telvifen.network.model.LocalizedString
import kotlinx.serialization.Serializable

@Serializable
data class GetProductsRecommendationResponse(
        val data: Data,
) {
    /**
     * recommendedAt stays a raw String, so any date parsing happens elsewhere.
     */
    @Serializable
    data class Data(
            val recommendationId: String,
            val recommendedAt: String,
            val results: List<Result>
    ) {
        /**
         * Two rates may be null.
         */
        @Serializable
        data class Result(
                val id: String,
                val sku: String,
                val name: LocalizedString,
                val media: String,
                val currency: String,
                val sellingPrice : Double,
                val profit : Double,
                val confirmationRate : Float?,
                val deliveryRate : Float?,
        )
    }
}
