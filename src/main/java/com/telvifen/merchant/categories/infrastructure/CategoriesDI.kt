/*
 * Registers Kodein bindings for the categories feature, resolving each constructor argument by
 * type through instance() from the container that loads this module.
 */
package com.telvifen.merchant.categories.infrastructure

import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.categories.domain.GetCategoryUseCase
import com.telvifen.merchant.categories.domain.GetFeaturedCategoriesUseCase
import com.telvifen.merchant.categories.domain.GetParentsForCategoryUseCase
import com.telvifen.merchant.categories.domain.GetSubCategoriesUseCase
import com.telvifen.merchant.categories.infrastructure.api.CategoriesApi
import com.telvifen.merchant.categories.infrastructure.cache.disk.CategoriesDiskCache
import com.telvifen.network.DateProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.provider

object CategoriesDI {

    val module = DI.Module("Categories Infrastructure Module") {
        // Provider bindings build a new object on every lookup, so none of these instances is
        // shared as a singleton.
        bindProvider { CategoriesApi(instance()) }
        // DateProvider is constructed inline rather than resolved from the container.
        bindProvider { CategoriesDiskCache(instance(), DateProvider(), instance()) }
        // Binding under the interface type means any instance() request for CategoriesRepository
        // yields a fresh CategoriesRepositoryImpl.
        bind<CategoriesRepository>() with provider { CategoriesRepositoryImpl(instance(), instance(), instance()) }
        bindProvider { GetCategoriesUseCase(instance()) }
        bindProvider { GetCategoryUseCase(instance()) }
        bindProvider { GetSubCategoriesUseCase(instance()) }
        // This use case takes two resolved dependencies, unlike the others here, which take one.
        bindProvider { GetFeaturedCategoriesUseCase(instance(), instance()) }
        bindProvider { GetParentsForCategoryUseCase(instance()) }
    }

}
