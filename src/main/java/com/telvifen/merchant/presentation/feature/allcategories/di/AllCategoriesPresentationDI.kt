/*
 * Registers in Kodein how to build the all-categories presenter.
 */
package com.telvifen.merchant.presentation.feature.allcategories.di

import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object AllCategoriesPresentationDI {
    /**
     * This module must be imported into the app's DI container for the binding to be found.
     */
    val module = DI.Module("All Categories Presentation DI") {
        // With bindProvider, every retrieval constructs a fresh presenter instead of sharing one
        // instance.
        bindProvider {
            // Each dependency is resolved from the container by type at construction time, in the
            // constructor's positional order.
            AllCategoriesPresenter(
                instance<GetCategoriesUseCase>(),
                instance<GetCurrentCountryUseCase>(),
                instance<AppTracker>()
            )
        }
    }
}
