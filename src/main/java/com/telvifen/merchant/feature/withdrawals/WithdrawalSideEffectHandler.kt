/*
 * Maps each withdrawal side effect to a navigation or bottom-sheet action. The class is itself the
 * (WithdrawalSideEffect) -> Unit listener, and it launches sheet work in the given scope.
 */
package com.telvifen.merchant.feature.withdrawals

import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import com.telvifen.merchant.withdrawals.feature.WithdrawalSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WithdrawalSideEffectHandler(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (WithdrawalSideEffect) -> Unit {
    override fun invoke(effect: WithdrawalSideEffect) {
        when (effect) {
            WithdrawalSideEffect.GoBack -> navController.popBackStack()
            WithdrawalSideEffect.OpenWithdrawalMethods ->
                scope.launch(block = OptionSheetShowAction(modalBottomSheetState))
            is WithdrawalSideEffect.OpenMobileComplaintForm -> {
                // Popping first swaps this screen for the web form, so Back skips it; encoding
                // keeps the URL's own ? and & inside the url argument.
                navController.popBackStack()
                navController.navigate(route = "web?url=${Uri.encode(effect.url)}")
            }
            else -> Unit
        }
    }
}
