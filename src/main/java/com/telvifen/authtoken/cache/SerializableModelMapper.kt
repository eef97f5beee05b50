/*
 * Converts between the serializable cache model and TokenInfo by copying token and refreshToken.
 */
package com.telvifen.authtoken.cache

import com.telvifen.authtoken.cache.model.SerializableTokenInfo
import com.telvifen.authtoken.model.TokenInfo

fun SerializableTokenInfo.transform(): TokenInfo {
    return TokenInfo(token = token, refreshToken = refreshToken)
}

/**
 * Inverse of the mapping above; both values pass through unaltered.
 */
fun TokenInfo.transform(): SerializableTokenInfo {
    return SerializableTokenInfo(token = token, refreshToken = refreshToken)
}
