/*
 * The kotlinx.serialization form of a user, which SerializableModelMapper converts to and from
 * User.
 */
package com.telvifen.merchant.user.serialize.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SerializableUser(
    val id: String,
    val tagerId: Long,
    val username: String,
    val email: String,
    val phoneNumber: String,
    val callingCode: String,
)
