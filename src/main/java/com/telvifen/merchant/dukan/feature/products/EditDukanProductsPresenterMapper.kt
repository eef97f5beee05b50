package com.telvifen.merchant.dukan.feature.products

import com.telvifen.merchant.dukan.domain.entity.DukanProduct

/**
 * Needs at least one image, since first() throws on an empty list. The checkbox reflects stock,
 * not the Active status.
 */
fun DukanProduct.toPresentation() = DukanProductsScreenState.Content.SelectableVariant(
    mongoId = mongoId,
    image = images.first(),
    sku = sku,
    name = name.en,
    description = description.en,
    price = this.sellingPrice.toString(),
    isAdded = this.availability == DukanProduct.Availability.InStock,
    isEnabled = this.status == DukanProduct.Status.Active
)
