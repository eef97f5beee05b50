// Stand-in for reCAPTCHA Enterprise's action (com.google.android.recaptcha.RecaptchaAction): the
// action name the app passes to execute.
package com.google.android.recaptcha

class RecaptchaAction private constructor(private val action: String) {

    override fun toString() = action

    companion object {
        @JvmField
        val SIGNUP = RecaptchaAction("signup")
    }
}
