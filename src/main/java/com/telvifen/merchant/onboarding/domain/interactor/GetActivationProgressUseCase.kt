/*
 * Builds the onboarding activation checklist from delivered orders. It reads the selected country
 * and the configured step count, then fetches at most that many delivered orders dated from the
 * onboarding launch date to now. It turns those orders into one boolean per step. The reactive
 * calls block on the domain dispatcher's thread.
 */
package com.telvifen.merchant.onboarding.domain.interactor

import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.blockingGet
import com.soywiz.klock.DateTime
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.utils.DateTools
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderStatus
import kotlinx.coroutines.withContext

class GetActivationProgressUseCase constructor(
    private val dispatcher: DomainDispatcher,
    private val countriesRepository: CountriesRepository,
    private val ordersRepository: OrdersRepository,
    private val featureManager: FeatureManager
) {
    suspend operator fun invoke(): List<Boolean> {
        return withContext(dispatcher) {
            // If no country is selected this is null, and null is passed as the country filter
            // unchanged.
            val selectedCountry = countriesRepository
                .getSelectedCountry()
                .blockingGet()
                ?.isoCode3

            // This sets both the page size and the length of the result. With 3 steps and two
            // delivered orders the result is [true, true, false].
            val maxOrderProgress = featureManager
                .onboardingMaxOrderProgress

            // Only page 1 is read, so orders beyond the step count never affect the result.
            ordersRepository.getOrders(
                page = 1,
                pageSize = maxOrderProgress,
                fromDate = DateTools.from(featureManager.onboardingLaunchDate),
                toDate = DateTime.now(),
                orderBusinessId = null,
                status = OrderStatus.DELIVERED,
                country = selectedCountry
            ).blockingGet().mapToActivationProgress(maxOrderProgress)
        }
    }
}

// One entry per progress step: true when an order exists at that position
internal fun List<Order>.mapToActivationProgress(maxOrderProgress: Int) = (0 until maxOrderProgress)
    .map { index -> getOrNull(index) != null }
