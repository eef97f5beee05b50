/*
 * Fetches CPA figures for one product from a remote pricing-calculator endpoint by posting the
 * candidate price and delivery rate as the request body and returning the decoded response.
 */
package com.telvifen.merchant.profitabilitycalculator.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.profitabilitycalculator.data.remote.model.CPAInfoRequest
import com.telvifen.merchant.profitabilitycalculator.data.remote.model.CPAInfoResponse
import com.telvifen.network.HttpClient
import com.telvifen.network.post
import kotlinx.coroutines.withContext

class PricingCalculatorApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher
) {

    suspend fun getCPAInfo(
        productId: String,
        price: Double,
        deliveryRate: Int
    ): CPAInfoResponse = withContext(dispatcher) {
        httpClient.post(
            path = getPath(productId),
            body = CPAInfoRequest(
                price = price,
                deliveryRate = deliveryRate
            ),
        )
    }

    companion object {
        /**
         * The path is relative, and the id is inserted as given; for example, productId 42 gives
         * api/products/42/pricing-calculator.
         */
        private fun getPath(productId: String) = "api/products/$productId/pricing-calculator"
    }
}
