/*
 * Tells the presenter the bottom sheet closed, but only once the modal sheet is no longer visible;
 * a still-open sheet sends nothing.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.ModalBottomSheetState
import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal fun closeBottomSheetIfHidden(
    bottomSheetState: ModalBottomSheetState,
    presenter: WalletPresenter
) {
    if (!bottomSheetState.isVisible) {
        presenter.onEvent(WalletViewEvent.BottomSheetClose)
    }
}
