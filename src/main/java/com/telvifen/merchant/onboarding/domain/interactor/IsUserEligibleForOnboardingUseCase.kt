/*
 * Decides whether the user may be offered onboarding. The user is eligible only when no order of
 * any status, in the selected country, falls between the onboarding query start date and the
 * launch date.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.utils.DateTools
import com.telvifen.order.domain.OrdersRepository
import kotlinx.coroutines.withContext

class IsUserEligibleForOnboardingUseCase constructor(
    private val dispatcher: DomainDispatcher,
    private val countriesRepository: CountriesRepository,
    private val ordersRepository: OrdersRepository,
    private val featureManager: FeatureManager
) {
    suspend operator fun invoke(): Boolean {
        return withContext(dispatcher) {
            val selectedCountry = countriesRepository
                .getSelectedCountry()
                .blockingGet()
                ?.isoCode3

            // A page size of 1 is enough because the code checks only whether the page is empty,
            // not how many orders there are.
            val hasOrders = ordersRepository.getOrders(
                page = 1,
                pageSize = 1,
                fromDate = DateTools.from(featureManager.onboardingQueryStartDate),
                toDate = DateTools.from(featureManager.onboardingLaunchDate),
                orderBusinessId = null,
                status = null,
                country = selectedCountry
            ).blockingGet().isNotEmpty()

            // Even one earlier order makes the user ineligible. A missing country is passed to the
            // query as null.
            !hasOrders
        }
    }
}
