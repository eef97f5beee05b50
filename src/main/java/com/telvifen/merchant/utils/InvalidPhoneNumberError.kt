/*
 * Single shared Throwable instance raised whenever phone text fails validation.
 */
package com.telvifen.merchant.utils

object InvalidPhoneNumberError: Throwable()
