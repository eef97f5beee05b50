/*
 * Converts domain challenge history into the achievements screen's display model. A history entry
 * fills each Achievement field by turning numbers into strings, formatting both dates with
 * displayShort, and handing the rating and reward status to the two nullable-enum mappers below.
 * Those mappers fall back to None instead of failing on a missing value.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements.mapper

import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory
import com.telvifen.merchant.dynamicincentive.domain.models.RewardStatus
import com.telvifen.merchant.dynamicincentive.feature.achievements.Achievement
import com.telvifen.merchant.dynamicincentive.feature.achievements.Rating
import com.telvifen.merchant.dynamicincentive.feature.achievements.Status
import com.telvifen.merchant.utils.DateTools.displayShort

/**
 * The target count becomes a plain string via toString with no extra formatting, so a count of 25
 * is shown as "25".
 */
internal fun ChallengeHistory.toPresentation(): Achievement {
    return Achievement(
        country = country,
        targetOrders = maxTargetOrdersCount.toString(),
        orderType = orderType,
        reward = rewardsValue.toString(),
        state = rewardsStatus.toPresentation(),
        startDate = startedAt.displayShort(),
        endDate = endedAt.displayShort(),
        rating = challengeFeedbackRating.toPresentation(),
    )
}

/**
 * A null rating, or any value not listed, maps to Rating.None.
 */
fun ChallengeHistory.ChallengeFeedbackRating?.toPresentation(): Rating {
    return when (this) {
        ChallengeHistory.ChallengeFeedbackRating.Satisfied -> Rating.Satisfied
        ChallengeHistory.ChallengeFeedbackRating.VerySatisfied -> Rating.VerySatisfied
        ChallengeHistory.ChallengeFeedbackRating.NotSatisfied -> Rating.NotSatisfied
        else -> Rating.None
    }
}

/**
 * Released is shown as Received; a null or any other status maps to Status.None.
 */
fun RewardStatus?.toPresentation(): Status {
    return when (this) {
        RewardStatus.Pending -> Status.Pending
        RewardStatus.Released -> Status.Received
        else -> Status.None
    }
}
