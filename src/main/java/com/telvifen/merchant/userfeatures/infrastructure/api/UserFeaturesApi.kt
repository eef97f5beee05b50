/*
 * Fetches every id list enabled for withdrawal OTP and reports whether the given id appears in any
 * of them.
 */
package com.telvifen.merchant.userfeatures.infrastructure.api

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.userfeatures.infrastructure.api.models.ApiUserFeaturesResponse
import com.telvifen.network.HttpClient

class UserFeaturesApi(
    private val httpClient: HttpClient
) {
    fun checkWithdrawalOTPFeature(id: String): Single<Boolean> {
        return httpClient
            .get<ApiUserFeaturesResponse>(GET_WITHDRAWAL_OTP_TELVIFEN_IDS)
            .map {
                // Exact match on comma-split parts, so "12" does not match "123", and a space
                // after a comma prevents a match.
                it.data.any { ids -> ids.tagerIds.split(",").contains(id) }
            }
    }

    companion object {
        private const val GET_WITHDRAWAL_OTP_TELVIFEN_IDS = "/api/userFeatures/getTagerIdsbyFeature/withdrawal_otp"
    }
}
