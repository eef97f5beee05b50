/*
 * Keeps a list of feature models in Settings under one fixed key, encoded with a list serializer
 * of the model's serializer; reads come back as a Maybe, writes as a Completable.
 */
package com.telvifen.merchant.userfeatures.infrastructure.local

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.userfeatures.infrastructure.local.model.UserFeatureModel
import kotlinx.serialization.builtins.ListSerializer

internal class UserFeaturesCache(private val settings: Settings) {
    companion object {
        const val USER_FEATURES_PERSISTENCE_KEY = "USER_FEATURES_PERSISTENCE_KEY"

        /**
         * Wraps each string in a model, so ["a","b"] gives two models; toStrings maps back via
         * feature.
         */
        fun List<String>.toDataModel() = map { UserFeatureModel(it) }

        fun List<UserFeatureModel>.toStrings(): List<String> {
            return map { it.feature }
        }
    }

    fun getUserFeatures(): Maybe<List<UserFeatureModel>> {
        return settings.getSetting<List<UserFeatureModel>>(
            USER_FEATURES_PERSISTENCE_KEY,
            ListSerializer(UserFeatureModel.serializer())
        )
    }

    fun putUserFeature(features: List<UserFeatureModel>):Completable {
        // Same key and serializer as getUserFeatures, so writes read back.
        return settings.putSetting(
            USER_FEATURES_PERSISTENCE_KEY, features,
            ListSerializer(UserFeatureModel.serializer())
        )
    }
}
