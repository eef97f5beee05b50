/*
 * Signals a save with a null province, raised before any validation.
 */
package com.telvifen.checkout.domain

object MissingProvinceError : Throwable()
