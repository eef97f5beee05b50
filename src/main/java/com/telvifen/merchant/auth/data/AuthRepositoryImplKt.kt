/*
 * Turns a stream of API errors into authentication errors, keeping only unauthorized and forbidden
 * client failures.
 */
package com.telvifen.merchant.auth.data

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.experience.domain.exception.AuthException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Other errors emit nothing, so the result can be shorter than its source.
 */
internal fun Flow<ApiException>.toAuthExceptions(): Flow<AuthException> = transform { e ->
    when (e) {
        is ApiException.Client.Unauthorized -> emit(AuthException.Unauthorized)
        is ApiException.Client.Forbidden -> emit(AuthException.Forbidden)
        else -> Unit
    }
}
