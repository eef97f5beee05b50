/*
 * Gets an instance of type T from the composition's Kodein container once and reuses it on every
 * recomposition.
 */
package com.telvifen.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
inline fun <reified T : Any> rememberInstance(): T {
    val di = localDI()
    val instance by di.instance<T>()
    return remember { instance }
}
