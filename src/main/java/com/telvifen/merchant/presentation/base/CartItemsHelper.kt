/*
 * Cart lookups comparing each item's productId with a variant id; an empty list gives false.
 */
package com.telvifen.merchant.presentation.base

import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.product.domain.model.VariantGroup

fun List<CartItem>.isVariantInCart(variant: VariantGroup): Boolean {
    return any {
        // Only the primary variant's base id is compared.
        it.productId == variant.primaryVariant.baseVariant.id
    }
}

fun List<CartItem>.isVariantInCart(variantId: String): Boolean {
    return any {
        it.productId == variantId
    }
}
