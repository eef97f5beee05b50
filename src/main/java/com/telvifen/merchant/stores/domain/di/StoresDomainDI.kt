/*
 * Registers the stores use cases in a Kodein DI module, each built from one constructor argument
 * that the container resolves by the type that constructor expects.
 */
package com.telvifen.merchant.stores.domain.di

import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.LinkStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.UnlinkStoreUseCase

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object StoresDomainDI {

    /**
     * Whatever DI container imports this module must also bind each constructor's dependency, or
     * Kodein fails when that use case is retrieved.
     */
    val module = DI.Module("Stores Domain DI") {
        // Because this uses provider, every retrieval builds a fresh use case rather than reusing
        // a cached one.
        bind<HasLinkedStoresUseCase>() with provider { HasLinkedStoresUseCase(instance()) }
        bind<GetLinkedStoreUseCase>() with provider { GetLinkedStoreUseCase(instance()) }
        bind<LinkStoreUseCase>() with provider { LinkStoreUseCase(instance()) }
        bind<UnlinkStoreUseCase>() with provider { UnlinkStoreUseCase(instance()) }
        bind<PushProductToStoreUseCase>() with provider { PushProductToStoreUseCase(instance()) }
    }
}
