/*
 * Converts between the domain User and its @Serializable twin SerializableUser by copying all six
 * fields by name in each direction.
 */
package com.telvifen.merchant.user.serialize

import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.user.serialize.model.SerializableUser

internal object SerializableModelMapper {

    fun toUser(serializableUser: SerializableUser): User = User(
        id = serializableUser.id,
        tagerId = serializableUser.tagerId,
        username = serializableUser.username,
        email = serializableUser.email,
        phoneNumber = serializableUser.phoneNumber,
        callingCode = serializableUser.callingCode
    )

    /**
     * This mirrors toUser field for field, so a fromUser followed by toUser gives back a User with
     * the same field values.
     */
    fun fromUser(user: User): SerializableUser = SerializableUser(
        id = user.id,
        tagerId = user.tagerId,
        username = user.username,
        email = user.email,
        phoneNumber = user.phoneNumber,
        callingCode = user.callingCode
    )

}
