/*
 * Holds phone text and throws InvalidPhoneNumberError unless it is an optional leading plus
 * followed by digits.
 */
package com.telvifen.merchant.utils

data class Phone @Throws(InvalidPhoneNumberError::class) constructor(private val phone: String = "") {

    init {
        if (isNotValid())
            throw InvalidPhoneNumberError
    }

    /**
     * The star allows zero digits, so empty text or a lone + passes.
     */
    private fun isValid(): Boolean = phone.matches("[+]?[0-9]*".toRegex())
    fun isNotValid(): Boolean = !isValid()

    val value
        @Throws(InvalidPhoneNumberError::class)
        get() = if (isValid()) phone else throw InvalidPhoneNumberError
}
