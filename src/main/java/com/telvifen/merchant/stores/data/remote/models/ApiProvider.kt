/*
 * Store providers a link request can name, serialized as the lowercase strings zid and youcan.
 */
package com.telvifen.merchant.stores.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiProvider {
    @SerialName("zid")
    ZID,

    @SerialName("youcan")
    YOUCAN
}
