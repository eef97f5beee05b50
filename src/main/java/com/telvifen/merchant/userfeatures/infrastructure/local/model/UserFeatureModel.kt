/*
 * Serializable record wrapping a single feature string for kotlinx.serialization.
 */
package com.telvifen.merchant.userfeatures.infrastructure.local.model

import kotlinx.serialization.Serializable

@Serializable
data class UserFeatureModel(val feature: String)
