/*
 * Registers the Dukan domain use cases with Kodein so that other layers can get them from a DI
 * container. Each binding is a provider lambda, and its constructor arguments come from
 * instance(), which Kodein resolves by the parameter type. The dependencies those constructors
 * need must therefore be bound in another module imported into the same container. Nothing here
 * holds state; a use case is built only when it is requested.
 */
package com.telvifen.merchant.dukan.domain.di

import com.telvifen.merchant.dukan.domain.interactor.ActivateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddProductMediaUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddTikTokPixelUseCase
import com.telvifen.merchant.dukan.domain.interactor.CreateDukanShopInteractor
import com.telvifen.merchant.dukan.domain.interactor.CreateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.CreateSlugFromDukanShopNameUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeactivateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteProductMediaUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteTikTokPixelUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopProductsUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateDukanShopContactInfoUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateEmbeddedCheckoutStateUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateProductsStatusesUseCase

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DukanDomainDI {
    val module = DI.Module("Dukan Domain DI") {
        // bindProvider runs the lambda on every retrieval, so each injection gets a new use case.
        // The bound type is taken from the lambda's return type, and Kodein rejects a second
        // binding of the same type unless overriding is allowed.
        bindProvider {
            UpdateDukanShopContactInfoUseCase(instance())
        }
        bindProvider {
            // This use case is built with no arguments, so its binding needs nothing else in the
            // container.
            CreateSlugFromDukanShopNameUseCase()
        }
        bindProvider {
            GetDukanShopProductsUseCase(instance())
        }
        bindProvider {
            UpdateEmbeddedCheckoutStateUseCase(instance())
        }
        bindProvider {
            AddTikTokPixelUseCase(instance())
        }
        bindProvider {
            DeleteTikTokPixelUseCase(instance())
        }
        bindProvider {
            UpdateProductUseCase(instance())
        }
        bindProvider {
            AddProductMediaUseCase(instance())
        }
        bindProvider {
            DeleteProductMediaUseCase(instance())
        }
        bindProvider {
            DeleteProductUseCase(instance())
        }
        bindProvider {
            AddProductUseCase(instance())
        }
        bindProvider {
            ActivateDukanShopUseCase(instance())
        }
        bindProvider {
            // Each instance() call is resolved separately from the type of its matching
            // constructor parameter, so the two calls can yield different dependencies.
            CreateDukanShopInteractor(instance(), instance())
        }
        bindProvider {
            CreateDukanShopUseCase(instance())
        }
        bindProvider {
            DeactivateDukanShopUseCase(instance())
        }
        bindProvider {
            GetDukanShopUseCase(instance())
        }
        bindProvider {
            UpdateProductsStatusesUseCase(instance())
        }
    }
}
