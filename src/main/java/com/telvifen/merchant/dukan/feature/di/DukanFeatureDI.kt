/*
 * Declares, in a Kodein DI module, how each Dukan screen presenter is built from domain use cases.
 * Every presenter has a provider binding, so each retrieval builds a fresh presenter and looks up
 * its use cases by type from the container at that moment. The module keeps no state of its own.
 * It takes effect only once imported into a container that can supply every use case requested
 * here.
 */
package com.telvifen.merchant.dukan.feature.di

import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.dukan.domain.interactor.ActivateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddProductMediaUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.AddTikTokPixelUseCase
import com.telvifen.merchant.dukan.domain.interactor.CreateDukanShopInteractor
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
import com.telvifen.merchant.dukan.feature.createstore.CreateDukanStorePresenter
import com.telvifen.merchant.dukan.feature.integrations.DukanIntegrationsPresenter
import com.telvifen.merchant.dukan.feature.product.DukanProductPresenter
import com.telvifen.merchant.dukan.feature.products.DukanProductsPresenter
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsPresenter
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoPresenter
import com.telvifen.merchant.dukan.feature.updatestorestate.UpdateDukanStorePresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * Exposes the module as a single shared value, so every importer receives the same module
 * definition.
 */
object DukanFeatureDI {
    /**
     * The bindings are declared lazily and run only when a presenter is retrieved, so the order of
     * the bindProvider blocks does not matter.
     */
    val module = DI.Module("Dukan Presentation DI") {


        // CreateDukanStorePresenter
        bindProvider<CreateDukanStorePresenter> {
            // Each instance() call resolves by the declared type of the local val, so the explicit
            // type annotation is what selects the binding. A type with no binding makes retrieval
            // of this presenter throw.
            val createDukanShopInteractor: CreateDukanShopInteractor = instance()
            val createSlugFromDukanShopNameUseCase: CreateSlugFromDukanShopNameUseCase = instance()
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            // Constructor arguments are positional and are passed in a different order than they
            // were fetched. Any reordering has to follow the presenter's parameter list, not these
            // locals.
            CreateDukanStorePresenter(getDukanShopUseCase,
                createDukanShopInteractor,
                createSlugFromDukanShopNameUseCase
            )
        }
        // DukanProductsPresenter
        bindProvider<DukanProductsPresenter> {
            // Six of the seven presenters in this module request GetDukanShopUseCase. Whether they
            // share one instance depends on how that use case is bound, not on this module.
            val getDukanShopProductsUseCase:GetDukanShopProductsUseCase = instance()
            val updateProductsStatusesUseCase: UpdateProductsStatusesUseCase = instance()
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            val deleteProductUseCase: DeleteProductUseCase = instance()
            val addProductUseCase:AddProductUseCase = instance()
            // The passing order is status update, delete, add, shop, then products. It differs
            // from the fetch order above.
            DukanProductsPresenter(
                updateProductsStatusesUseCase,
                deleteProductUseCase,
                addProductUseCase,
                getDukanShopUseCase,
                getDukanShopProductsUseCase
            )
        }
        // DukanProductPresenter
        bindProvider<DukanProductPresenter> {
            // This presenter is the only one here that does not take GetDukanShopUseCase. It reads
            // products through GetDukanShopProductsUseCase instead.
            val getDukanShopProductsUseCase:GetDukanShopProductsUseCase = instance()
            val updateProductUseCase : UpdateProductUseCase = instance()
            val deleteProductMediaUseCase: DeleteProductMediaUseCase = instance()
            val addProductMediaUseCase: AddProductMediaUseCase = instance()
            // GetCurrentCountryUseCase comes from the countries domain package rather than the
            // Dukan one, so this binding also depends on that package's use case being registered.
            val getCurrentCountryUseCase: GetCurrentCountryUseCase = instance()
            DukanProductPresenter(
                updateProductUseCase,
                deleteProductMediaUseCase,
                addProductMediaUseCase,
                getDukanShopProductsUseCase,
                getCurrentCountryUseCase
            )
        }
        // DukanIntegrationsPresenter
        bindProvider<DukanIntegrationsPresenter> {
            // The integrations presenter takes the shop use case together with the add and delete
            // pixel use cases, passed in the same order they are fetched.
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            val addTikTokPixelUseCase: AddTikTokPixelUseCase = instance()
            val deleteTikTokPixelUseCase: DeleteTikTokPixelUseCase = instance()
            DukanIntegrationsPresenter(getDukanShopUseCase,addTikTokPixelUseCase,deleteTikTokPixelUseCase)
        }
        // DukanSettingsPresenter
        bindProvider<DukanSettingsPresenter> {
            // The settings presenter's arguments are passed in the same order as fetched: shop,
            // contact info, then embedded checkout state.
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            val updateDukanShopContactInfoUseCase: UpdateDukanShopContactInfoUseCase = instance()
            val updateEmbeddedCheckoutStateUseCase: UpdateEmbeddedCheckoutStateUseCase = instance()
            DukanSettingsPresenter(getDukanShopUseCase,updateDukanShopContactInfoUseCase,updateEmbeddedCheckoutStateUseCase)
        }
        // DukanInfoPresenter
        bindProvider<DukanInfoPresenter> {
            // DukanInfoPresenter has a single dependency, so this provider is the simplest binding
            // in the module.
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            DukanInfoPresenter(getDukanShopUseCase)
        }
        // UpdateDukanStorePresenter
        bindProvider<UpdateDukanStorePresenter> {
            // The activate and deactivate use cases are fetched separately and passed after the
            // shop use case, in the same order as fetched.
            val getDukanShopUseCase:GetDukanShopUseCase = instance()
            val activateDukanShopUseCase:ActivateDukanShopUseCase = instance()
            val deactivateDukanShopUseCase: DeactivateDukanShopUseCase = instance()
            UpdateDukanStorePresenter(getDukanShopUseCase,activateDukanShopUseCase,deactivateDukanShopUseCase)
        }
    }
}
