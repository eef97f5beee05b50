package com.telvifen.merchant.merchantinsights.domain.di

import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import com.telvifen.merchant.merchantinsights.domain.interactor.GetInsightsUrlUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.SetMerchantInsightsNoticeAcknowledgedUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.ShouldShowMerchantInsightsNoticeUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * Holds the Kodein bindings for the merchant insights use cases. Each use case is bound untagged
 * and gets the repository from the container.
 */
object MerchantInsightsDomainDI {
    // With silent override off, a second binding for one of these types must be marked as an
    // override, or Kodein rejects it.
    val module = DI.Module(name = "Merchant Insights Domain DI", allowSilentOverride = false) {
        // A provider binding builds a new use case on every retrieval, so no instance is shared
        // between callers. The repository is looked up only when the use case is requested, so
        // its untagged binding must exist in the final container by then.
        bindProvider {
            GetInsightsUrlUseCase(instance<MerchantInsightsRepository>())
        }

        bindProvider {
            ShouldShowMerchantInsightsNoticeUseCase(instance<MerchantInsightsRepository>())
        }

        bindProvider {
            SetMerchantInsightsNoticeAcknowledgedUseCase(instance<MerchantInsightsRepository>())
        }
    }
}
