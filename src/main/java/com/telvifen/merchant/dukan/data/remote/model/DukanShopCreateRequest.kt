/*
 * The JSON body for createShop, holding the new shop's slug and name.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DukanShopCreateRequest(
    val slug: String,
    val name: String,
)
