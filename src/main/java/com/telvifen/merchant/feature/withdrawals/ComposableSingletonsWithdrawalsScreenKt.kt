/*
 * Holds composable lambdas as vals of a singleton object, so each lambda is built once and reused.
 * lambda1 is a fixed 20dp spacer for list items. lambda2 and lambda3 each render
 * WithdrawalsScreenContent with the initial view state, a no-op lambda and a bottom sheet that
 * starts hidden.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

/**
 * The opt-in is needed because the modal bottom sheet state API used below is marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object ComposableSingletonsWithdrawalsScreenKt {
    // Spacer item placed in the withdrawals list
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(20.dp))
    }

    // Screen content with the initial state and a hidden bottom sheet
    val lambda2: @Composable () -> Unit = {
        WithdrawalsScreenContent(
                WithdrawalViewState.initial,
                {},
                rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }

    /**
     * Same content as lambda2, but each call site remembers its own sheet state, so the two never
     * share one.
     */
    val lambda3: @Composable () -> Unit = {
        WithdrawalsScreenContent(
                WithdrawalViewState.initial,
                {},
                rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }
}
