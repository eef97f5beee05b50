/*
 * Signals a blank primary phone number, checked after name and address.
 */
package com.telvifen.checkout.domain

object MissingPhoneNumberError : Throwable()
