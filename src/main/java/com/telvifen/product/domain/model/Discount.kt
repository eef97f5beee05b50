/*
 * Sealed hierarchy of exactly three discount kinds, so a when over Discount can match every case
 * without an else branch.
 */
package com.telvifen.product.domain.model

import com.soywiz.klock.DateTime

sealed class Discount {
    data class AdditionalQuantity(
        val price: Double,
        val profit: Double
    ) : Discount()

    /**
     * Every field is nullable, so a sale may lack a price, profit, start or end.
     */
    data class FlashSale(
        val price: Double?,
        val profit: Double?,
        val start: DateTime?,
        val end: DateTime?
    ) : Discount()

    data class SecondProductDiscount(
        val price: Double?,
        val profit: Double?
    ) : Discount()
}
