/*
 * Signals a primary phone number that the selected country's check rejects.
 */
package com.telvifen.checkout.domain

object InvalidPhoneNumberError : Throwable()
