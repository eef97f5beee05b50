package com.telvifen.merchant.incentiveprogram3.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.incentiveprogram3.data.remote.response.IncentiveProgramResponse
import com.telvifen.network.HttpClient
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import kotlinx.coroutines.withContext

class IncentiveProgramApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher,
) {
    /**
     * GETs the program path on the data dispatcher and decodes it as IncentiveProgramResponse.
     */
    suspend fun getIncentiveProgram() : IncentiveProgramResponse = withContext(dispatcher) {
        httpClient.suspendingGet<IncentiveProgramResponse>(path = INCENTIVE_PROGRAM_PATH)
    }
}
