/*
 * Request body for linking a store with a provider. linkingCode is serialized under the name
 * authCode, and redirectUri falls back to a fixed URI when the caller gives none.
 */
package com.telvifen.merchant.stores.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LinkStoreRequest(
    val provider: ApiProvider,
    @SerialName("authCode")
    val linkingCode: String,
    val redirectUri: String = "telvifen://integration/youcan"
)
