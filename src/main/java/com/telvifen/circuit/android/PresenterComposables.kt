/*
 * Resolves presenters from the Kodein container in the composition, gives each one the
 * composition's coroutine scope, and passes it to UI content along with its state or side effects.
 * Both withPresenter overloads go through rememberInstance, assign the scope, and then call the
 * content lambda.
 */
package com.telvifen.circuit.android

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import com.telvifen.circuit.SideEffectHandler
import com.telvifen.circuit.StateHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.kodein.di.instance
import org.kodein.di.compose.localDI

@SuppressLint("ComposableNaming")
@Composable
fun <SideEffect> SideEffectHandler<SideEffect>.onSideEffect(onEffect: (SideEffect) -> Unit) {
    // Keyed on the handler; collection runs in this effect's coroutine and ends with it. The
    // replayed last effect reaches each new collector.
    LaunchedEffect(this) {
        effect.onEach(onEffect).collect()
    }
}

@Composable
inline fun <reified T : Any> rememberInstance(tag: Any? = null): T {
    val di = localDI()
    // The delegate is read only inside remember, so the first resolved object is kept across
    // recompositions.
    val instance: T by di.instance(tag)
    return remember { instance }
}

@Composable
inline fun <reified Presenter : StateHandler<State, *>, State : Any> withPresenter(
    tag: Any? = null,
    noinline compose: @Composable (Presenter, state: androidx.compose.runtime.State<State>) -> Unit
) {
    val presenter = rememberInstance<Presenter>(tag)
    val coroutineScope = rememberCoroutineScope()
    // This is reassigned on every recomposition, but rememberCoroutineScope returns the same scope
    // each time, and that scope is cancelled when the call leaves the composition.
    presenter.scope = coroutineScope
    // collectAsState recomposes this content whenever the presenter's StateFlow emits a new value.
    compose(presenter, presenter.state.collectAsState())
}

// Overload for presenters without states
@Composable
inline fun <reified Presenter : SideEffectHandler<*>> withPresenter(
    tag: Any? = null,
    noinline compose: @Composable (Presenter) -> Unit
) {
    val holder = rememberInstance<Presenter>(tag)
    val coroutineScope = rememberCoroutineScope()
    holder.scope = coroutineScope
    return compose(holder)
}
