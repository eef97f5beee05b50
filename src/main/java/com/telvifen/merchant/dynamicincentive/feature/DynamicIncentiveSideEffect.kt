/*
 * Lists one-shot effects for the challenge screen; OpenFeedback is the only one.
 */
package com.telvifen.merchant.dynamicincentive.feature

sealed class DynamicIncentiveSideEffect {
  object OpenFeedback : DynamicIncentiveSideEffect()
}
