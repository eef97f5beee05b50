/*
 * Declares reactive storage and lookup of the user's feature key list, plus a separate withdrawal
 * OTP flag query.
 */
package com.telvifen.merchant.userfeatures.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single

interface UserFeaturesRepository {
    fun putUserFeatures(features: List<String>): Completable

    fun getUserFeatures(): Single<List<String>>

    fun isWithdrawalOTPUserFeatureEnabled(): Single<Boolean>
}
