/*
 * Registers the quantity-discount use cases in a Kodein DI module so callers can obtain each one
 * by its type. Every binding is a provider, so each retrieval builds a fresh use case. The
 * repository-backed ones resolve their repository through instance() from the container this
 * module is imported into, so that container must supply a binding for it.
 */
package com.telvifen.merchant.quantitydiscount.domain.di

import com.telvifen.merchant.quantitydiscount.domain.interactor.GetProfitPerItemForQuantityDiscountUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetTotalPriceWithQuantityDiscountUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetTotalQuantityDiscountUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountBannerInCartDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountBannerInFavouritesDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountPopupInCartDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountBannerDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountFavouritesBannerDismissedUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.SetQuantityDiscountPopupDismissedUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object QuantityDiscountDomainDI {

    /**
     * Bindings are keyed by the type each lambda returns, so adding a second provider for one of
     * these use case types would clash with the existing one.
     */
    val module = DI.Module("Quantity Discount Domain DI") {

        // Because this is a provider, each injection gets a new instance. Anything a use case
        // keeps in its own fields is lost between retrievals, so state such as a dismissed flag
        // has to live in the repository.
        bindProvider {
            IsQuantityDiscountBannerInCartDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }

        bindProvider {
            IsQuantityDiscountPopupInCartDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }
        bindProvider {
            IsQuantityDiscountBannerInFavouritesDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }

        bindProvider {
            SetQuantityDiscountBannerDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }

        bindProvider {
            SetQuantityDiscountPopupDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }

        bindProvider {
            SetQuantityDiscountFavouritesBannerDismissedUseCase(
                quantityDiscountRepository = instance()
            )
        }



        // This use case is built with no arguments, so it depends on nothing else in the
        // container.
        bindProvider {
            GetTotalPriceWithQuantityDiscountUseCase(
            )
        }


        bindProvider {
            IsQuantityDiscountEnabledUseCase(
                quantityDiscountRepository = instance(),
            )
        }

        bindProvider {
            GetTotalQuantityDiscountUseCase(
            )
        }

        bindProvider {
            GetProfitPerItemForQuantityDiscountUseCase(
            )
        }
    }
}
