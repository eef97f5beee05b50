/*
 * Serializable response shape: a data list of entries, each holding one tagerIds string.
 */
package com.telvifen.merchant.userfeatures.infrastructure.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiUserFeaturesResponse (val data: List<TelvifenIds>) {
    @Serializable
    internal data class TelvifenIds (val tagerIds: String)
}
