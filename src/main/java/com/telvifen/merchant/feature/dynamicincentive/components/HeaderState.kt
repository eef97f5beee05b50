/*
 * Enumerates seven named header states, in this fixed ordinal order.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

enum class HeaderState {
    Idle,
    Offer,
    Reward,
    Active,
    Win,
    NoWin,
    RejectedOrExpired
}
