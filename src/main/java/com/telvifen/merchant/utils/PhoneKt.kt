/*
 * Turns a nullable string into a Phone, treating null as empty text.
 */
@file:JvmName("PhoneKt")

package com.telvifen.merchant.utils

@Throws(InvalidPhoneNumberError::class)
fun String?.asPhone() = Phone(phone = this ?: "")
