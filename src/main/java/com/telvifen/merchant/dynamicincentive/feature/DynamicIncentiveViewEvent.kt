/*
 * Lists the events the challenge screen reports. Only accept and decline carry a challenge id,
 * naming the offer they act on.
 */
package com.telvifen.merchant.dynamicincentive.feature

sealed class DynamicIncentiveViewEvent {
  object Init : DynamicIncentiveViewEvent()
  object LeaveFeedbackClick : DynamicIncentiveViewEvent()
  object TcsAndCsExpandChangeClick : DynamicIncentiveViewEvent()
  data class OfferAccept(val challengeId: String) : DynamicIncentiveViewEvent()
  data class OfferDecline(val challengeId: String) : DynamicIncentiveViewEvent()
}
