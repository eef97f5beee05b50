/*
 * Maps presenter side effects to UI actions: popping the navigation back stack, or showing or
 * hiding the modal definitions sheet.
 */
package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MerchantInsightsSideEffectHandler(
    val navController: NavController,
    val coroutineScope: CoroutineScope,
    val bottomSheetState: ModalBottomSheetState
) : (MerchantInsightsSideEffect) -> Unit {
    /**
     * Effects are checked by equality in turn, and a value that matches none of the three branches
     * does nothing.
     */
    override fun invoke(it: MerchantInsightsSideEffect) {
        if (it == MerchantInsightsSideEffect.GoBack) {
            navController.popBackStack()
        } else if (it == MerchantInsightsSideEffect.ShowDefinitionsSheet) {
            // show and hide are suspend calls that run while the sheet animates, so each one is
            // launched as a coroutine on the supplied scope.
            coroutineScope.launch {
                bottomSheetState.show()
            }
        } else if (it == MerchantInsightsSideEffect.CloseDefinitionsSheet) {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }
}
