/*
 * Defines every state the dynamic incentive challenge screen can show, plus two display-formatting
 * helpers. Loading is the initial state and StayTuned carries no data; the other variants hold
 * ready-to-show strings, the country and the order type for one challenge. The toDays helper
 * divides hours by the hours in a day with truncating whole-number division, so 50 hours gives
 * "2".
 */
package com.telvifen.merchant.dynamicincentive.feature

import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Converts a count of hours into whole days.
fun Int.toDays() = (this / 1.toDuration(DurationUnit.DAYS).inWholeHours).toString()
/**
 * Builds "amount name" with a space between, using the Arabic short name only when the current
 * locale is Arabic and the English name otherwise; 50 gives "50 " followed by that name.
 */
fun Currency.localizedShortCurrency(amount: Number): String {
  return "$amount " + if (LocaleTools.locale == Locale.ARABIC) this.arabicShortName else this.englishName
}

/**
 * What the challenge screen shows; challengeId is empty while nothing is loaded.
 */
sealed class DynamicIncentiveScreenState {
  /**
   * The two object states inherit this empty value, and every data state overrides it, so callers
   * can read challengeId without first matching the variant.
   */
  open val challengeId: String get() = ""

  object Loading : DynamicIncentiveScreenState()
  object StayTuned : DynamicIncentiveScreenState()

  /**
   * Only Offer and Active carry the terms-expanded flag, the terms list and the time span.
   */
  data class Offer(
    override val challengeId: String,
    val maxOrders: String,
    val titleDays: String,
    val country: Country,
    val orderType: Challenge.OrderType,
    val rewards: String,
    val areTermsAndConditionsExpanded: Boolean,
    val span: TimeSpan,
    val termsAndConditions: List<String>,
  ) : DynamicIncentiveScreenState()

  /**
   * Counts and dates are already-formatted strings, and only progressPercentage is numeric.
   */
  data class Active(
    override val challengeId: String,
    val titleDays: String,
    val country: Country,
    val progressPercentage: Float,
    val startDate: String,
    val maxOrders: String,
    val orderType: Challenge.OrderType,
    val rewards: String,
    val isInExtraTime: Boolean,
    val span: TimeSpan,
    val confirmedOrders: String,
    val totalPlacedOrders: String,
    val outOfChallengeScopeOrders: String,
    val areTermsAndConditionsExpanded: Boolean,
    val termsAndConditions: List<String>,
  ) : DynamicIncentiveScreenState()

  /**
   * Holds exactly the same fields as EndedWithFailure, so only the class type tells success from
   * failure.
   */
  data class EndedWithSuccess(
    override val challengeId: String,
    val titleDays: String,
    val country: Country,
    val maxOrders: String,
    val orderType: Challenge.OrderType,
    val rewards: String,
    val isInExtraTime: Boolean,
    val confirmedOrders: String,
    val hasMerchantSubmittedFeedback: Boolean,
  ) : DynamicIncentiveScreenState()

  data class EndedWithFailure(
    override val challengeId: String,
    val titleDays: String,
    val country: Country,
    val maxOrders: String,
    val orderType: Challenge.OrderType,
    val rewards: String,
    val isInExtraTime: Boolean,
    val confirmedOrders: String,
    val hasMerchantSubmittedFeedback: Boolean,
  ) : DynamicIncentiveScreenState()

  /**
   * Declined keeps the feedback flag but has no order counts or extra-time flag.
   */
  data class Declined(
    override val challengeId: String,
    val titleDays: String,
    val country: Country,
    val maxOrders: String,
    val orderType: Challenge.OrderType,
    val rewards: String,
    val hasMerchantSubmittedFeedback: Boolean,
  ) : DynamicIncentiveScreenState()

  /**
   * Expired holds only the offer terms, with no feedback flag.
   */
  data class Expired(
    override val challengeId: String,
    val titleDays: String,
    val country: Country,
    val maxOrders: String,
    val orderType: Challenge.OrderType,
    val rewards: String,
  ) : DynamicIncentiveScreenState()

  companion object {
    // Screens start in Loading until a challenge state replaces it.
    val initial: DynamicIncentiveScreenState = Loading
  }
}
