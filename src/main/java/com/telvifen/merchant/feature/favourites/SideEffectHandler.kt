/*
 * Turns one-off favourites screen effects into UI actions: navigation, showing or hiding the edit
 * price bottom sheet, and short error toasts. As a function of FavouritesSideEffect, an instance
 * can be handed to whatever delivers the effects; the nav controller, scope, context and sheet
 * state it acts on are all fixed at construction.
 */
package com.telvifen.merchant.feature.favourites

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.favourites.FavouritesSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SideEffectHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
    private val modalBottomSheetState: ModalBottomSheetState,
) : (FavouritesSideEffect) -> Unit {
    override fun invoke(effect: FavouritesSideEffect) {
        when (effect) {
            is FavouritesSideEffect.GoToProductDetailsScreen -> {
                // The route is built from the id, so productId 42 becomes "product/42".
                navController.navigate("product/${effect.productId}")
            }
            FavouritesSideEffect.ShowEditPriceSheet -> {
                // show and hide suspend while the sheet animates, so each call runs in its own
                // coroutine on scope and invoke returns at once.
                scope.launch { modalBottomSheetState.show() }
            }
            FavouritesSideEffect.HideEditPriceSheet -> {
                scope.launch { modalBottomSheetState.hide() }
            }
            is FavouritesSideEffect.ShowError -> {
                Toast.makeText(
                    context,
                    context.getString(
                        when (effect) {
                            // This when is an expression, so every ShowError case must map to a
                            // message. The R here is the localization module's resources.
                            FavouritesSideEffect.ShowError.GenericError ->
                                R.string.there_was_an_error_try_later
                            FavouritesSideEffect.ShowError.NoConnectionError ->
                                R.string.error_connection_desc
                        },
                    ),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
