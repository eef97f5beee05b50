// Stand-in for Kodein's Compose helpers (org.kodein.di.compose.localDI / rememberInstance), which
// are not served for the JVM/Android here. localDI() is the closest DI of the composition's
// Context (as the Android variant falls back to; the app uses no withDI); rememberInstance gives a
// remembered lazy delegate, used with `by`.
@file:JvmName("LocalDIStandInKt")

package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.DI
import org.kodein.di.LazyDelegate
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@Composable
fun localDI(): DI {
    val context = LocalContext.current
    return remember(context) {
        val di: DI by closestDI { context }
        di
    }
}

@Composable
inline fun <reified T : Any> rememberInstance(tag: Any? = null): LazyDelegate<T> {
    val di = localDI()
    return remember(di, tag) { di.instance<T>(tag = tag) }
}
