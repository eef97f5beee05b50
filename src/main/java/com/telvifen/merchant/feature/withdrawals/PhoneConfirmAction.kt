/*
 * Takes a confirmed phone string and discards it; invoking it does nothing.
 */
package com.telvifen.merchant.feature.withdrawals

object PhoneConfirmAction : Function1<String, Unit> {
  override fun invoke(it: String) {}
}
