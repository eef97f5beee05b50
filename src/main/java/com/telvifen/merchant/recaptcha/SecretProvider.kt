/*
 * Reads the native secret once, at first access, and reuses it.
 */
package com.telvifen.merchant.recaptcha

object SecretProvider {
    private val secret: String = Secrets().getRC("com.telvifen.merchant.recaptcha")

    fun getSecret() = secret
}
