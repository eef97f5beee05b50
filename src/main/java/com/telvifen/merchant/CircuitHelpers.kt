/*
 * Composable helpers that obtain a presenter through rememberInstance, give it a coroutine scope
 * bound to the composition and hand it to the content. The StateHandler overload also passes the
 * presenter's state collected as Compose State, so the content recomposes on each new state.
 */
package com.telvifen.merchant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.telvifen.circuit.SideEffectHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.circuit.android.rememberInstance

@Composable
inline fun <reified Presenter : SideEffectHandler<*>> withPresenter(
    tag: Any? = null,
    compose: @Composable (Presenter) -> Unit
) {
    val presenter = rememberInstance<Presenter>(tag)
    val coroutineScope = rememberCoroutineScope()
    // Reassigned on every recomposition, but rememberCoroutineScope returns the same scope each
    // time and cancels it on leaving the composition.
    presenter.scope = coroutineScope
    compose(presenter)
}

@Composable
inline fun <reified Presenter : StateHandler<State, *>, State> withPresenter(
    tag: Any? = null,
    compose: @Composable (Presenter, androidx.compose.runtime.State<State>) -> Unit
) {
    val presenter = rememberInstance<Presenter>(tag)
    val coroutineScope = rememberCoroutineScope()
    presenter.scope = coroutineScope
    compose(presenter, presenter.state.collectAsState())
}
