package com.telvifen.merchant.localization

import android.content.Context
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Registers a single StringsProvider for the container, built from the Context bound in the same
 * Kodein graph.
 */
object StringsDI {
    val module = DI.Module(name = "Localization Module") {
        bind<StringsProvider>() with singleton {
            StringsProvider(instance<Context>())
        }
    }
}
