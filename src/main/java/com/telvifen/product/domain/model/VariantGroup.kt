/*
 * Groups a primary variant with sibling base variants and attributes, plus optional discount,
 * pricing range and quantity discount.
 */
package com.telvifen.product.domain.model

import com.telvifen.merchant.utils.Price

data class VariantGroup(
    val id: String,
    val primaryVariant: Variant,
    val variants: List<BaseVariant>,
    val attributes: List<Attribute>,
    val discount: Discount? = null,
    val pricingRange: PricingRange? = null,
    val quantityDiscount: Price? = null
)
