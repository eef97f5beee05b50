/*
 * Request body for challenge feedback, serialized by kotlinx.serialization under the keys
 * "feedback" and "rate". Rating values are written as their SerialName strings, not as their enum
 * names.
 */
package com.telvifen.merchant.dynamicincentive.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ChallengeFeedbackRequest(
    @SerialName("feedback")
    val comment: String,
    @SerialName("rate")
    val rating: Rating,
) {
    // The API's rating values sit one step below the enum names
    @Serializable
    internal enum class Rating {
        @SerialName("SATISFIED")
        VerySatisfied,

        @SerialName("PARTIALLY_SATISFIED")
        Satisfied,

        @SerialName("NOT_SATISFIED")
        NotSatisfied,
    }
}
