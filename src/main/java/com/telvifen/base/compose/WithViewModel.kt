/*
 * Two composable wrappers fetch a remembered view model, hand it to the content, and dispose it
 * when it leaves the composition. The V2 variant also turns the model's screen state stream into
 * Compose state, seeded from the caller's MutableState and written back to it.
 */
package com.telvifen.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rxjava3.subscribeAsState
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.presentation.base.BaseViewModelV2

@Composable
@Deprecated(message = "Use withViewModelV2 instead")
inline fun <SS : BaseScreenState, reified VM : BaseViewModel<SS>> withViewModel(
    content: @Composable (VM) -> Unit
) {
    val model = rememberInstance<VM>()
    content(model)
    DisposableEffect(model) {
        onDispose {
            model.dispose()
        }
    }
}

@Composable
inline fun <SS : BaseScreenState, reified VM : BaseViewModelV2<SS>> withViewModelV2(
    state: MutableState<SS>,
    content: @Composable (VM, androidx.compose.runtime.State<SS>) -> Unit
) {
    val v = rememberInstance<VM>()

    // The stream's initial state and the value shown before its first emission both come from
    // state.value.
    val screenState =
        v.observeScreenState(initialState = state.value)
            .asRxJava3Observable().subscribeAsState(state.value)
    content(v, screenState)
    DisposableEffect(v) {
        onDispose {
            v.dispose()
            // The last shown screen state is copied back to the caller, so a later call that uses
            // the same holder starts from it.
            state.value = screenState.value
        }
    }
}
