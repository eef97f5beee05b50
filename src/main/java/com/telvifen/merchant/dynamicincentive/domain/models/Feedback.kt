/*
 * Pairs a three-level satisfaction rating with a required, non-null free-text comment.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

data class Feedback(
    val rating: Rating,
    val comment: String,
) {
    enum class Rating { VerySatisfied, Satisfied, NotSatisfied }
}
