// Stand-in for reCAPTCHA Enterprise's client (com.google.android.recaptcha.RecaptchaClient): the
// member the app calls. See Recaptcha.kt: no token can be made here.
package com.google.android.recaptcha

interface RecaptchaClient {

    /** Asks for a token for [action]; the result carries the token or the failure. */
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}
