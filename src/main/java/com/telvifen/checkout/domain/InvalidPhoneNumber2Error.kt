/*
 * Signals a non-blank second phone number that the country rejects.
 */
package com.telvifen.checkout.domain

object InvalidPhoneNumber2Error : Throwable()
