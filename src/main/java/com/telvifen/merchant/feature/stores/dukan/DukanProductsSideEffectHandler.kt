/*
 * Forwards each products side effect to the onSideEffect function, together with the snackbar
 * handler, navigation controller and context held by this class, so callers need only pass the
 * effect.
 */
package com.telvifen.merchant.feature.stores.dukan

import android.content.Context
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.dukan.feature.products.DukanProductsSideEffect

class DukanProductsSideEffectHandler(
    private val snackbarHandler: SnackbarHandler,
    private val navController: NavHostController,
    private val context: Context,
) {
    operator fun invoke(effect: DukanProductsSideEffect) {
        onSideEffect(
            effect = effect,
            snackbarHandler = snackbarHandler,
            navController = navController,
            context = context
        )
    }
}
