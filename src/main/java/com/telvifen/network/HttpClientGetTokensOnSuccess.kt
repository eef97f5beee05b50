package com.telvifen.network

import com.telvifen.authtoken.model.TokenInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the continuation with the loaded token
@Suppress("FunctionName")
private fun HttpClientGetTokensOnSuccess(continuation: Continuation<TokenInfo>) = { t: TokenInfo ->
    continuation.resume(t)
}
