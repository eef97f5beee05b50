/*
 * Registers a Kodein module that builds a LockedOnYouPresenter by resolving nine dependencies from
 * the container and passing them to its constructor.
 */
package com.telvifen.merchant.feature.lockedonyou

import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.product.domain.GetLockedProductsUseCase
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LockedOnYouDI {
    val module = DI.Module("LockedOnYou feature Module") {
        // bindProvider runs this block on every retrieval instead of caching a result, so each
        // request gets a new presenter with its own state.
        bindProvider<LockedOnYouPresenter> {
            // Each instance() call is resolved when the presenter is requested, so a missing
            // binding fails at that point rather than when the module is declared.
            val gscuc = instance<GetSelectedCountryUseCase>()
            val cuc = instance<CartUseCase>()
            val hlsuc = instance<HasLinkedStoresUseCase>()
            val tracker = instance<AppTracker>()
            val repository = instance<ProductsRepository>()
            val pptsuc = instance<PushProductToStoreUseCase>()
            val gsauc = instance<GetStockAvailabilityUseCase>()
            val ufuc = instance<UserFeaturesUseCase>()
            val glpuc = instance<GetLockedProductsUseCase>()
            // Arguments are positional and follow the constructor's order, not the resolution
            // order above: glpuc goes fourth and ufuc fifth.
            LockedOnYouPresenter(
                gscuc,
                cuc,
                hlsuc,
                glpuc,
                ufuc,
                tracker,
                repository,
                pptsuc,
                gsauc
            )
        }
    }
}
