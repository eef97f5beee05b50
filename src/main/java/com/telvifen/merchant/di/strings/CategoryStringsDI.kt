/*
 * Builds a Kodein module that binds the categories string provider to its Android implementation
 * as a singleton, so one instance is shared.
 */
package com.telvifen.merchant.di.strings

import com.telvifen.merchant.presentation.feature.categories.CategoriesStringProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object CategoryStringsDI {

    val module = DI.Module(name = "Strings DI Provider") {
        bind<CategoriesStringProvider>() with singleton {
            // The Context argument is resolved from the container by type when first requested.
            CategoriesStringProviderImpl(
                instance()
            )
        }
    }
}
