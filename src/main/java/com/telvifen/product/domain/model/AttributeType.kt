/*
 * Enumerates the two attribute kinds the product model distinguishes: colour and size.
 */
package com.telvifen.product.domain.model

enum class AttributeType {
    COLOR,
    SIZE
}
