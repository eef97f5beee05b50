/*
 * Describes the JSON body of a stock availability reply for kotlinx.serialization. The payload
 * sits under the "data" key and holds a required stock-quantity bucket and an optional run-rate
 * signal. Both enums read their values from snake_case wire strings through SerialName, so the
 * Kotlin constant names can differ from the transmitted text.
 */
package com.telvifen.merchant.product.data.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductStockAvailabilityResponse(
    @SerialName("data")
    val productStockAvailability: ProductStockAvailability,
) {
    /**
     * detailedStockRange has no default, so the JSON must contain it. detailedRunRate defaults to
     * null, so a body without that key still decodes and leaves runRate null.
     */
    @Serializable
    data class ProductStockAvailability(
        @SerialName("detailedStockRange")
        val stockRange: StockRange,

        @SerialName("detailedRunRate")
        val runRate: RunRate? = null,
    ) {
        /**
         * Each wire name carries the bucket bounds. For example, "from_50_to_100" decodes to
         * From50To100.
         */
        @Serializable
        enum class StockRange {
            @SerialName("not_available")
            NotAvailable,

            @SerialName("less_than_50")
            LessThan50,

            @SerialName("from_50_to_100")
            From50To100,

            @SerialName("from_100_to_200")
            From100To200,

            @SerialName("from_200_to_400")
            From200To400,

            @SerialName("from_400_to_600")
            From400To600,

            @SerialName("from_600_to_800")
            From600To800,

            @SerialName("from_800_to_1000")
            From800To1000,

            @SerialName("more_than_1000")
            MoreThan1000,
        }

        @Serializable
        enum class RunRate {
            @SerialName("running_out_quickly")
            RunningOutQuickly,

            @SerialName("running_out_in_1_day")
            RunningOutIn1Day,
        }
    }
}
