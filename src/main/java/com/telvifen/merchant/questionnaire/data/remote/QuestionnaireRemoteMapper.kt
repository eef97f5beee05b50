package com.telvifen.merchant.questionnaire.data.remote

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.utils.Locale

fun QuestionnaireResponse.toDomain(locale: Locale): Questionnaire {
    // Questions and answers keep their server order, and a null required flag counts as not
    // required.
    return Questionnaire(
        name = name.toQuestionnaireNameDomain(),
        questions = questions.map { question ->
            Questionnaire.Question(
                id = question.id,
                text = question.mapText(locale),
                iconUrl = question.iconUrl,
                type = question.mapType(),
                answers = question.answers.map { it.toDomain(locale) },
                isRequired = question.required ?: false,
            )
        },
        recurring = recurring.toRecurringPeriodDomain(),
    )
}

/**
 * Because this when is an expression, it must cover every status, so a new status value will not
 * compile until it is mapped here.
 */
fun QuestionnaireSubmittingResponse.toDomain(): Questionnaire.ResultStatus {
    return when (status) {
        ResultStatus.PASSED -> Questionnaire.ResultStatus.PASSED
        ResultStatus.FAILED -> Questionnaire.ResultStatus.FAILED
    }
}

fun List<Questionnaire.Answer>.toApi(): QuestionnaireSubmittingRequest {
    return QuestionnaireSubmittingRequest(answers = map { it.toApi() })
}

/**
 * Tracking and placement names go out with the plural "orders-" prefix, which the reverse mapping
 * below also accepts, so those names survive a round trip.
 */
fun Questionnaire.Name.toApi(): String {
    return when (this) {
        Questionnaire.Name.Unknown -> ""
        Questionnaire.Name.RecommendedProducts -> "recommended-products"
        Questionnaire.Name.Onboarding -> "onboarding"
        Questionnaire.Name.ProductDiscoverAbilityService -> "product-discover-ability-service"
        Questionnaire.Name.StockAvailabilityFeature -> "stock-availability-feature"
        Questionnaire.Name.OrderTrackingService -> "orders-tracking-service"
        Questionnaire.Name.OrderPlacementService -> "orders-placement-service"
    }
}

private fun String.toQuestionnaireNameDomain(): Questionnaire.Name {
    return when (this) {
        "recommended-products" -> Questionnaire.Name.RecommendedProducts
        "onboarding" -> Questionnaire.Name.Onboarding
        "product-discover-ability-service" -> Questionnaire.Name.ProductDiscoverAbilityService
        "stock-availability-feature" -> Questionnaire.Name.StockAvailabilityFeature
        "order-tracking-service", "orders-tracking-service" -> Questionnaire.Name.OrderTrackingService
        "order-placement-service", "orders-placement-service" -> Questionnaire.Name.OrderPlacementService
        else -> Questionnaire.Name.Unknown
    }
}

// Any other type counts as multiple choice, unless at most one answer is allowed
private fun Question.mapType(): Questionnaire.Question.Type {
    // Type strings are checked before the answer limit, so a "single" question with a limit of 5
    // stays Single; otherwise a limit of 3 gives Multiple(3), and a limit of 1 or less gives
    // Single.
    return when {
        type == "rating" -> Questionnaire.Question.Type.Rating
        type == "single" -> Questionnaire.Question.Type.Single
        maxAllowedAnswers == null -> Questionnaire.Question.Type.Multiple(null)
        maxAllowedAnswers > 1 -> Questionnaire.Question.Type.Multiple(maxAllowedAnswers)
        else -> Questionnaire.Question.Type.Single
    }
}

private fun Question.mapText(locale: Locale): String {
    // Only Arabic selects the Arabic text; every other locale gets English.
    return if (locale == Locale.ARABIC) arabicText else englishText
}

private fun Answer.mapText(locale: Locale): String {
    return if (locale == Locale.ARABIC) arabicText else englishText
}

// Missing or unknown periods fall back to monthly
private fun String?.toRecurringPeriodDomain(): Questionnaire.RecurringPeriod {
    // Matching is exact and case-sensitive, so "Weekly" with a capital letter also ends up
    // Monthly.
    return when (this) {
        "daily" -> Questionnaire.RecurringPeriod.Daily
        "weekly" -> Questionnaire.RecurringPeriod.Weekly
        "biweekly" -> Questionnaire.RecurringPeriod.Biweekly
        else -> Questionnaire.RecurringPeriod.Monthly
    }
}

private fun Questionnaire.Answer.toApi(): SubmittedAnswerBody {
    return SubmittedAnswerBody(
        questionId = questionId,
        answerIds = answerIds,
        comment = comment,
    )
}

private fun Answer.toDomain(locale: Locale): Questionnaire.Question.Answer {
    return Questionnaire.Question.Answer(
        id = id,
        text = mapText(locale),
        iconUrl = iconUrl,
    )
}
