/*
 * Signals a blank address, which is checked before any phone number.
 */
package com.telvifen.checkout.domain

object MissingAddressError : Throwable()
