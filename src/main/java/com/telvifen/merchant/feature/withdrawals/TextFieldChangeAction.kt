/*
 * Takes the changed text and discards it; invoking it does nothing.
 */
package com.telvifen.merchant.feature.withdrawals

object TextFieldChangeAction : Function1<String, Unit> {
  override fun invoke(it: String) {}
}
