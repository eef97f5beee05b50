/*
 * Feedback rating shown per achievement; None covers absent or unmapped ratings.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

enum class Rating {
    VerySatisfied,
    Satisfied,
    NotSatisfied,
    None
}
