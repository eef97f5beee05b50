/*
 * Two singleton, unchecked exceptions for authentication failures, allowing exhaustive `when`
 * checks.
 */
package com.telvifen.experience.domain.exception

import com.telvifen.experience.core.Public

@Public
sealed class AuthException : RuntimeException() {
    object Unauthorized : AuthException()
    object Forbidden : AuthException()
}
