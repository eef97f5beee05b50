/*
 * kotlinx.serialization model pairing a store id and market with its ApiProvider.
 */
package com.telvifen.merchant.stores.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class StoresResponse(
    val storeId: String,
    val market: String,
    val provider: ApiProvider,
)
