/*
 * Serializable record that holds the optional Freshchat restore id for the disk cache.
 */
package com.telvifen.merchant.freshchat.data.local.model

import kotlinx.serialization.Serializable

@Serializable
data class FreshchatModel(
    val restoreId: String?
)
