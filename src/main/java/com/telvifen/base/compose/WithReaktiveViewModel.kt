/*
 * Binds a remembered view model to the composition. The model gets the composable's coroutine
 * scope, its state is collected into Compose state for the content, and the model is disposed when
 * it leaves the composition.
 */
package com.telvifen.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope

@Composable
inline fun <State, reified ViewModel : com.telvifen.merchant.presentation.base.ReaktiveViewModel<State, *>> withViewModel(
    content: @Composable (ViewModel, androidx.compose.runtime.State<State>) -> Unit,
) {
    val model = rememberInstance<ViewModel>()
    val coroutineScope = rememberCoroutineScope()
    // This runs on every recomposition, and the scope is cancelled once the composition is left.
    model.scope = coroutineScope
    content(model, model.state.collectAsState())
    DisposableEffect(model) {
        onDispose {
            model.dispose()
        }
    }
}
