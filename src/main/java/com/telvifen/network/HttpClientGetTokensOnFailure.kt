package com.telvifen.network

import com.telvifen.authtoken.model.TokenInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

// Resumes the continuation with the error raised while loading the token
@Suppress("FunctionName")
private fun HttpClientGetTokensOnFailure(continuation: Continuation<TokenInfo>) = { t: Throwable ->
    continuation.resumeWithException(t)
}
