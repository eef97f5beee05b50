/*
 * Registers how the favourites screen presenter is built in a Kodein dependency container. The
 * single module pulls eleven collaborators (cart, stores, stock, tracking, products, user features
 * and quantity-discount use cases) from the container and passes them to a new
 * FavouritesPresenter. Including the module in a container that binds all of those types is what
 * makes the presenter injectable.
 */
package com.telvifen.merchant.presentation.feature.favourites

import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountBannerInFavouritesDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountFavouritesBannerDismissedUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object FavouritesDI {
    /**
     * The module does nothing alone; its bindings take effect only once it is imported into a DI
     * container.
     */
    val module = DI.Module("Favourites feature Module") {
        // A provider binding runs this lambda on every request, so each caller gets a fresh
        // presenter and none is cached or shared.
        bindProvider<FavouritesPresenter> {
            // Dependencies are resolved in this order before the presenter is built
            val getSelectedCountryUseCase: GetSelectedCountryUseCase = instance()
            // Each instance() call takes its type from the declared variable type; a type with no
            // binding in the container makes the request fail when the presenter is asked for, not
            // when the module loads.
            val cartUseCase: CartUseCase = instance()
            val hasLinkedStoresUseCase: HasLinkedStoresUseCase = instance()
            val appTracker: AppTracker = instance()
            val productsRepository: ProductsRepository = instance()
            val pushProductToStoreUseCase: PushProductToStoreUseCase = instance()
            val getStockAvailabilityUseCase: GetStockAvailabilityUseCase = instance()
            val userFeaturesUseCase: UserFeaturesUseCase = instance()
            val isQuantityDiscountBannerInFavouritesDismissedUseCase: IsQuantityDiscountBannerInFavouritesDismissedUseCase =
                instance()
            val setQuantityDiscountFavouritesBannerDismissedUseCase: SetQuantityDiscountFavouritesBannerDismissedUseCase =
                instance()
            val isQuantityDiscountEnabledUseCase: IsQuantityDiscountEnabledUseCase = instance()
            // The arguments are positional, so they follow the constructor's parameter order
            // rather than the resolution order above; because every type differs, a swapped
            // argument fails to compile.
            FavouritesPresenter(
                getSelectedCountryUseCase,
                cartUseCase,
                hasLinkedStoresUseCase,
                userFeaturesUseCase,
                isQuantityDiscountBannerInFavouritesDismissedUseCase,
                setQuantityDiscountFavouritesBannerDismissedUseCase,
                isQuantityDiscountEnabledUseCase,
                appTracker,
                productsRepository,
                pushProductToStoreUseCase,
                getStockAvailabilityUseCase,
            )
        }
    }
}
