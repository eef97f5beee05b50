/*
 * The seven states a challenge can have, from Offered to NotAchieved.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

enum class Status {
    Offered,
    Declined,
    Expired,
    InProgress,
    InProgressExtraTime,
    Achieved,
    NotAchieved
}
