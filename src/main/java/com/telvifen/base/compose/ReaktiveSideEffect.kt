/*
 * Feeds each event from a Reaktive Observable into a callback by collecting it as a Flow for as
 * long as the composable is on screen.
 */
package com.telvifen.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.badoo.reaktive.coroutinesinterop.asFlow
import com.badoo.reaktive.observable.Observable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun <SideEffect> Observable<out SideEffect>.onSideEffect(
    onEffect: (SideEffect) -> Unit,
) {
    val sideEffectObservable = this
    // Keyed on the observable, so collection restarts only when a different instance arrives and
    // is cancelled when this leaves composition.
    LaunchedEffect(sideEffectObservable) {
        sideEffectObservable.asFlow().onEach {
            onEffect(it)
        }.launchIn(this)
    }
}
