/*
 * Tells the Kodein container how the products feature builds its details presenter. One provider
 * binding resolves each collaborator from the container and passes them in a fixed order to the
 * presenter's constructor. Every one of these types must be bound by another module in the same DI
 * graph, or Kodein throws when the presenter is requested.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.downloadmanager.DownloadManager
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.categories.domain.GetParentsForCategoryUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.product.domain.IsPricingRangeEnabledUseCase
import com.telvifen.merchant.profitabilitycalculator.domain.interactor.CalculateCPAUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetTotalPriceWithQuantityDiscountUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductsDI {
    val module = DI.Module("Products feature Module") {
        // bindProvider builds a new presenter on every retrieval, so two screens never share
        // presenter state. The seventeen arguments are positional, so their order must match the
        // constructor's parameter order. The explicit type on each instance call picks which
        // binding is looked up, so two parameters of the same type would get the same binding.
        bindProvider<ProductDetailsPresenter> { ProductDetailsPresenter(instance<ProductsRepository>(),
            instance<CartUseCase>(),
            instance<DownloadManager>(),
            instance<AppTracker>(),
            instance<FeatureManager>(),
            instance<HasLinkedStoresUseCase>(),
            instance<IsPricingRangeEnabledUseCase>(),
            instance<UserFeaturesUseCase>(),
            instance<GetSelectedCountryUseCase>(),
            instance<GetParentsForCategoryUseCase>(),
            instance<LocaleManager>(),
            instance<GetTotalPriceWithQuantityDiscountUseCase>(),
            instance<GetStockAvailabilityUseCase>(),
            instance<PushProductToStoreUseCase>(),
            instance<ShouldShowCustomerFeedbackPromptUseCase>(),
            instance<IsQuestionnaireEnabledUseCase>(),
            instance<CalculateCPAUseCase>())
        }
    }
}
