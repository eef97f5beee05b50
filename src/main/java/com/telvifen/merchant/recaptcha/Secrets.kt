/*
 * Native string lookups; the companion loads the secrets library before any external call runs.
 */
package com.telvifen.merchant.recaptcha

class Secrets {

    external fun getRC(packageName: String): String

    external fun getRCD(packageName: String): String

    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }
}
