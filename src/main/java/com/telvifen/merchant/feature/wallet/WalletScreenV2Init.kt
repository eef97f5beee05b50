/*
 * Starts the wallet screen by first sending the presenter its Init event, then recolouring the
 * status bar when the context is an Activity.
 */
package com.telvifen.merchant.feature.wallet

import android.app.Activity
import android.content.Context
import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal fun initWalletScreen(
    presenter: WalletPresenter,
    context: Context,
    statusBarColor: Int
) {
    presenter.onEvent(WalletViewEvent.Init)
    (context as? Activity)?.window?.statusBarColor = statusBarColor
}
