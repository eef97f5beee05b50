// Stand-in for Kodein's Compose helpers (org.kodein.di.compose.localDI / rememberInstance), which
// are not served for the JVM/Android here. localDI() is the closest DI of the composition's
// Context (as the Android variant falls back to; the app uses no withDI); rememberInstance gives a
// delegate, used with `by`, whose instance is got once and remembered across recompositions (a
// provider binding would otherwise make a new presenter, with its first state, at each one).
@file:JvmName("LocalDIStandInKt")

package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.DI
import org.kodein.di.LazyDelegate
import kotlin.reflect.KProperty
import org.kodein.di.android.closestDI
import org.kodein.di.direct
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
    return remember(di, tag) {
        val instance = lazy { di.direct.instance<T>(tag = tag) }
        object : LazyDelegate<T> {
            override fun provideDelegate(receiver: Any?, prop: KProperty<Any?>): Lazy<T> = instance
        }
    }
}
