/*
 * Signals a blank full name, the first check that validation runs.
 */
package com.telvifen.checkout.domain

object MissingFullNameError : Throwable()
