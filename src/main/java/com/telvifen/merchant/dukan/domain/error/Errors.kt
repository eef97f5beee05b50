/*
 * Sealed Throwable hierarchy for domain errors, with ShopNotFound as a singleton case.
 */
package com.telvifen.merchant.dukan.domain.error

sealed class Errors : Throwable() {
    object ShopNotFound : Errors()
}
