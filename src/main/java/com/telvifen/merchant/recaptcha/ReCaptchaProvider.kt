/*
 * Fetches a signup reCAPTCHA token, giving null when any step fails.
 */
package com.telvifen.merchant.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction

class ReCaptchaProvider(private val application: Application) {

    suspend fun getToken(): String? {
        val secret = SecretProvider.getSecret()
        // A failed client creation returns null before execute runs.
        val client = Recaptcha.getClient(application, secret).getOrNull() ?: return null
        return client.execute(RecaptchaAction.SIGNUP).getOrNull()
    }

}
