package com.telvifen.merchant.dukan.feature.products

import com.telvifen.merchant.dukan.domain.entity.DukanProduct

/**
 * Needs at least one image, since first() throws on an empty list. The switch reflects the Active
 * status, which submitting sets, and only a product in stock can be switched.
 */
fun DukanProduct.toPresentation() = DukanProductsScreenState.Content.SelectableVariant(
    mongoId = mongoId,
    image = images.first(),
    sku = sku,
    name = name.en,
    description = description.en,
    price = this.sellingPrice.toString(),
    isAdded = this.status == DukanProduct.Status.Active,
    isEnabled = this.availability == DukanProduct.Availability.InStock
)
