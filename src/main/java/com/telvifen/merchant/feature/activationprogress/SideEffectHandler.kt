/*
 * Handles side effects by popping the navigation back stack on GoBack; every other effect is
 * ignored.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.navigation.NavController

internal class SideEffectHandler(
    private val navController: NavController
) : (ActivationProgressSideEffect) -> Unit {

    override fun invoke(effect: ActivationProgressSideEffect) {
        if (effect is ActivationProgressSideEffect.GoBack) {
            navController.popBackStack()
        }
    }
}
