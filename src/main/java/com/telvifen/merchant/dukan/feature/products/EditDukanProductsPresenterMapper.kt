package com.telvifen.merchant.dukan.feature.products

import com.telvifen.merchant.dukan.domain.entity.DukanProduct

/**
 * Needs at least one image, since first() throws on an empty list. The checkbox reflects stock,
 * not the Active status.
 */
fun DukanProduct.toPresentation() = DukanProductsScreenState.Content.SelectableVariant(
    productId = mongoId,
    imageUrl = images.first(),
    sku = sku,
    name = name.en,
    description = description.en,
    price = this.sellingPrice.toString(),
    added = this.availability == DukanProduct.Availability.InStock,
    enabled = this.status == DukanProduct.Status.Active
)
