/*
 * Decodes the second dot-separated JWT segment from base64url into UTF-8 JSON, then deserializes
 * it into T.
 */
package com.telvifen.merchant.utils

import java.util.Base64
import kotlinx.serialization.serializer

object JWTDecoder {
    inline fun <reified T> decode(jwt: String): T {
        val splitToken: List<String> = jwt.split(".")
        val body = Base64.getUrlDecoder().decode(splitToken[1]).toString(Charsets.UTF_8)
        return json.decodeFromString(serializer<T>(), body)
    }
}
