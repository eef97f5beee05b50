// Stand-in for reCAPTCHA Enterprise's entry point (com.google.android.recaptcha.Recaptcha): the
// member the app calls. The reCAPTCHA service is not reachable from here, so the client it gives
// fails every execute with an exception and the app shows its own error. Nothing here holds,
// makes or returns a site key or a token.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {

    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) {
            Result.failure(IllegalArgumentException("A site key is needed"))
        } else {
            Result.success(UnavailableClient)
        }

    private object UnavailableClient : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
            Result.failure(IllegalStateException("reCAPTCHA is not available here (action: $action)"))
    }
}
