/*
 * Reward state shown per achievement; None covers absent or unmapped statuses.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

enum class Status {
    Pending,
    Received,
    None
}
