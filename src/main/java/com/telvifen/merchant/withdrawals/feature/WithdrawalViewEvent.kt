/*
 * Sealed set of withdrawal screen events, from the opening Init through dialog dismissals, field
 * edits and method changes to submit, cancel, back and code actions. Being sealed, a `when` over
 * it can be exhaustive.
 */
package com.telvifen.merchant.withdrawals.feature

sealed class WithdrawalViewEvent {
  /**
   * The currency ISO code is nullable, so Init may arrive with none.
   */
  data class Init(val walletCurrencyIsoCode: String?) : WithdrawalViewEvent()

  /* Dialog events */
  object DismissErrorClick : WithdrawalViewEvent()
  object DismissSuccessClick : WithdrawalViewEvent()

  /* User Interactions */
  data class DisclaimerFieldUpdate(
      val withdrawalMethod: WithdrawalMethod,
      val withdrawalField: WithdrawalField.Disclaimer,
      val newValue: Boolean
  ) : WithdrawalViewEvent()
  /**
   * DisclaimerFieldUpdate is typed to WithdrawalField.Disclaimer with a Boolean. This event
   * instead takes any WithdrawalField<String> with its new String value.
   */
  data class TextFieldUpdate(
      val withdrawalMethod: WithdrawalMethod,
      val withdrawalField: WithdrawalField<String>,
      val newValue: String
  ) : WithdrawalViewEvent()
  data class WithdrawalMethodChange(val withdrawalMethod: WithdrawalMethod) :
      WithdrawalViewEvent()

  object CancelClicked : WithdrawalViewEvent()
  data class WithdrawalSubmit(val withdrawalMethod: WithdrawalMethod) :
      WithdrawalViewEvent()

  object BackClick : WithdrawalViewEvent()
  object SendCodeClicked : WithdrawalViewEvent()

  object PhoneNotAccessibleClick : WithdrawalViewEvent()
}
