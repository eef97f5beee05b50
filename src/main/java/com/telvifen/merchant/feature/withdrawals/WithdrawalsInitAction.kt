/*
 * Suspending action that sends the presenter an Init event carrying the wallet currency ISO code
 * fixed at construction; the scope argument plays no part.
 */
package com.telvifen.merchant.feature.withdrawals

import com.telvifen.merchant.withdrawals.feature.WithdrawalPresenter
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewEvent
import kotlinx.coroutines.CoroutineScope

class WithdrawalsInitAction(
  private val presenter: WithdrawalPresenter,
  private val walletCurrencyIsoCode: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    presenter.onEvent(WithdrawalViewEvent.Init(walletCurrencyIsoCode = walletCurrencyIsoCode))
  }
}
