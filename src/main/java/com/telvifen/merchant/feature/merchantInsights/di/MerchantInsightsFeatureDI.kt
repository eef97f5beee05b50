/*
 * Registers Kodein bindings for the two merchant insights presenters, each built around a use case
 * resolved from the same container when the presenter is requested.
 */
package com.telvifen.merchant.feature.merchantinsights.di

import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsPresenter
import com.telvifen.merchant.feature.merchantinsights.notice.MerchantInsightsNoticePresenter
import com.telvifen.merchant.merchantinsights.domain.interactor.GetInsightsUrlUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.SetMerchantInsightsNoticeAcknowledgedUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object MerchantInsightsFeatureDI {
    val module = DI.Module("Performance Insights Feature DI") {
        // bindProvider builds a new presenter on every retrieval, so screens never share presenter
        // state.
        bindProvider {
            MerchantInsightsPresenter(
                getInsightsUrl = instance<GetInsightsUrlUseCase>(),
            )
        }
        bindProvider {
            MerchantInsightsNoticePresenter(
                setMerchantInsightsNoticeAcknowledged = instance<SetMerchantInsightsNoticeAcknowledgedUseCase>(),
            )
        }
    }
}
