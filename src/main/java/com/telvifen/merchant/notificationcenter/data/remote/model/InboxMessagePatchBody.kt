/*
 * Serializable inbox-message patch body whose three optional flags each default to null.
 */
package com.telvifen.merchant.notificationcenter.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InboxMessagePatchBody(
    val isStale: Boolean? = null,
    val isSeen: Boolean? = null,
    val isInteracted: Boolean? = null,
)
