/*
 * Hosts the request-new-product screen. It obtains the view model, turns its state stream into
 * Compose state, and lays out an app bar above the screen content. The caller-held MutableState
 * seeds the state on entry and receives the last state on exit, so a later visit resumes where it
 * left off. A separate composable shows a blocking success dialog that returns to the previous
 * destination.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.base.compose.rememberInstance
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.compose.base.ComposeSuccessWithMessageAndActionScreen
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductScreenState
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductViewModel

@Composable
fun ComposeRequestNewProductScreen(
    navController: NavHostController,
    rememberedScreenState: MutableState<RequestNewProductScreenState>,
    term: String?
) {
    val viewModel = rememberInstance<RequestNewProductViewModel>()
    // The Reaktive stream is bridged to RxJava 3 so that subscribeAsState can collect it. The
    // remembered value seeds both the view model and the first Compose value, so the first frame
    // matches the saved state.
    val screenState = viewModel.observeScreenState(initialState = rememberedScreenState.value)
        .asRxJava3Observable()
        .subscribeAsState(rememberedScreenState.value)
    // ComposeRequestNewProductScreenContent returns a composable lambda, which is invoked
    // immediately with the scaffold's padding values.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = { ComposeAppBar(R.string.request_new_product, navController) },
        content = {
            ComposeRequestNewProductScreenContent(
                screenState = screenState,
                navController = navController,
                viewModel = viewModel,
                term = term
            ).invoke(it)
        }
    )
    // Keyed on the view model, so the cleanup runs when the screen leaves composition or a
    // different instance is supplied.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.dispose()
            // Copies the latest observed state back to the caller so it survives disposal.
            rememberedScreenState.value = screenState.value
        }
    }
}

@Composable
fun ComposeSuccessDialog(navController: NavHostController, shouldShowSuccessDialog: Boolean) {
    if (shouldShowSuccessDialog) {
        // All dismissal paths are ignored, including back press and outside taps, so the only way
        // out is the success screen's action, which pops the back stack.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = {
                Surface(
                    modifier = Modifier.padding(20.dp),
                    shape = RoundedCornerShape(15.dp),
                    color = Color.White,
                    content = {
                        ComposeSuccessWithMessageAndActionScreen { navController.popBackStack() }
                    }
                )
            }
        )
    }
}
