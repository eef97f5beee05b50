package com.telvifen.merchant.dynamicincentive.data.remote.mapper

import com.telvifen.country.model.Country
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeFeedbackRequest
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeHistoryResponse
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeResponse
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory
import com.telvifen.merchant.dynamicincentive.domain.models.Feedback
import com.telvifen.merchant.dynamicincentive.domain.models.RewardStatus
import com.telvifen.merchant.dynamicincentive.domain.models.Status
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.utils.DateTools

/**
 * Maps the ratings by name, but the serialized names differ: Feedback.Rating.Satisfied becomes
 * ChallengeFeedbackRequest.Rating.Satisfied, which is sent as "PARTIALLY_SATISFIED".
 */
internal fun Feedback.Rating.toRemote(): ChallengeFeedbackRequest.Rating =
    when (this) {
        Feedback.Rating.Satisfied -> ChallengeFeedbackRequest.Rating.Satisfied
        Feedback.Rating.VerySatisfied -> ChallengeFeedbackRequest.Rating.VerySatisfied
        Feedback.Rating.NotSatisfied -> ChallengeFeedbackRequest.Rating.NotSatisfied
    }

/**
 * The comment text is passed through unchanged, and only the rating is converted.
 */
internal fun Feedback.toRemote(): ChallengeFeedbackRequest =
    ChallengeFeedbackRequest(
        comment = comment,
        rating = rating.toRemote(),
    )

private fun ChallengeResponse.OrderType.toDomain(): Challenge.OrderType = when (this) {
    ChallengeResponse.OrderType.Confirmed -> Challenge.OrderType.Confirmed
    ChallengeResponse.OrderType.Delivered -> Challenge.OrderType.Delivered
}

private fun ChallengeResponse.Status.toDomain(): Status = when (this) {
    ChallengeResponse.Status.Offered -> Status.Offered
    ChallengeResponse.Status.Declined -> Status.Declined
    ChallengeResponse.Status.Expired -> Status.Expired
    ChallengeResponse.Status.InProgress -> Status.InProgress
    ChallengeResponse.Status.InProgressExtraTime -> Status.InProgressExtraTime
    ChallengeResponse.Status.Achieved -> Status.Achieved
    ChallengeResponse.Status.NotAchieved -> Status.NotAchieved
}

private fun ChallengeHistoryResponse.RewardStatus.toDomain(): RewardStatus = when (this) {
    ChallengeHistoryResponse.RewardStatus.Pending -> RewardStatus.Pending
    ChallengeHistoryResponse.RewardStatus.Released -> RewardStatus.Released
}

/**
 * History responses carry only the Confirmed order type, which lands in the same
 * Challenge.OrderType used by live challenges.
 */
private fun ChallengeHistoryResponse.OrderType.toDomain(): Challenge.OrderType = when (this) {
    ChallengeHistoryResponse.OrderType.Confirmed -> Challenge.OrderType.Confirmed
}

/**
 * History only distinguishes Achieved from NotAchieved, which reuses the shared Status enum.
 */
private fun ChallengeHistoryResponse.Status.toDomain(): Status = when (this) {
    ChallengeHistoryResponse.Status.Achieved -> Status.Achieved
    ChallengeHistoryResponse.Status.NotAchieved -> Status.NotAchieved
}

private fun ChallengeHistoryResponse.ChallengeFeedbackRate.toDomain(): ChallengeHistory.ChallengeFeedbackRating =
    when (this) {
        ChallengeHistoryResponse.ChallengeFeedbackRate.Satisfied -> ChallengeHistory.ChallengeFeedbackRating.Satisfied
        ChallengeHistoryResponse.ChallengeFeedbackRate.VerySatisfied -> ChallengeHistory.ChallengeFeedbackRating.VerySatisfied
        ChallengeHistoryResponse.ChallengeFeedbackRate.NotSatisfied -> ChallengeHistory.ChallengeFeedbackRating.NotSatisfied
    }

/**
 * Terms and conditions are localized per entry: Locale.Arabic takes each term's ar text and every
 * other locale takes en. hasMerchantSubmittedFeedback is true whenever merchantFeedback is
 * non-null, whatever its contents. The country comes from the caller, not from the response.
 */
internal fun ChallengeResponse.toDomain(locale: Locale, country: Country): Challenge {
    // Any status outside the first branch (InProgress, InProgressExtraTime, Achieved, NotAchieved)
    // builds an Active challenge. That path requires challengeResult, endDate, startDate and
    // ordersProgressResult to be non-null, or !! throws a NullPointerException. extraTime is
    // optional and stays null when absent.
    return when (status) {
        // Offered, Declined and Expired challenges have no progress yet, so only expiryDate is
        // required. A null expiryDate throws a NullPointerException.
        ChallengeResponse.Status.Offered, ChallengeResponse.Status.Declined, ChallengeResponse.Status.Expired ->
            Challenge.Inactive(
                id = merchantChallengeBusinessId,
                maxNumberOfOrders = maxNumberOfOrders,
                maxRewards = maxRewards,
                status = status.toDomain(),
                orderType = orderType.toDomain(),
                durationInHours = durationInHours,
                termsAndConditions = termsAndConditions.map { term ->
                    if (locale == Locale.Arabic) term.ar else term.en
                },
                country = country,
                offerExpiryDate = DateTools.fromApi(expiryDate!!),
                hasMerchantSubmittedFeedback = merchantFeedback != null,
            )

        else -> Challenge.Active(
            country = country,
            id = merchantChallengeBusinessId,
            maxNumberOfOrders = maxNumberOfOrders,
            maxRewards = maxRewards,
            status = status.toDomain(),
            orderType = orderType.toDomain(),
            durationInHours = durationInHours,
            termsAndConditions = termsAndConditions.map { term ->
                if (locale == Locale.Arabic) term.ar else term.en
            },
            challengeResult =
            Challenge.ChallengeResult(
                rewards = challengeResult!!.rewards,
                numOfAchievedOrders = challengeResult!!.numOfAchievedOrders,
            ),
            endDate = DateTools.fromApi(endDate!!),
            startDate = DateTools.fromApi(startDate!!),
            extraTimeEndDate = extraTime?.let { time -> DateTools.fromApi(time) },
            hasMerchantSubmittedFeedback = merchantFeedback != null,
            ordersProgressResult = Challenge.OrdersProgressResult(
                totalPlacedOrders = ordersProgressResult!!.totalPlacedOrders,
                confirmedOrders = ordersProgressResult!!.confirmedOrders,
                pendingConfirmation = ordersProgressResult!!.pendingConfirmation,
            ),
        )
    }
}

/**
 * The id is taken from challengeReference and the country is supplied by the caller. The optional
 * rewardsStatus and challengeFeedbackRate stay null when missing instead of defaulting.
 */
internal fun ChallengeHistoryResponse.toDomain(country: Country) = ChallengeHistory(
    id = challengeReference,
    country = country,
    endedAt = DateTools.fromApi(endedAt),
    startedAt = DateTools.fromApi(startedAt),
    rewardsStatus = rewardsStatus?.toDomain(),
    rewardsValue = rewardsValue,
    challengeFeedbackRating = challengeFeedbackRate?.toDomain(),
    challengeStatus = challengeStatus.toDomain(),
    orderType = orderType.toDomain(),
    maxTargetOrdersCount = maxTargetOrdersCount,
)
