package com.telvifen.product.domain.model

/**
 * One variant attribute: a colour (value is its hex code) or a size (value is its label).
 */
data class Attribute(
    val type: AttributeType,
    val value: String,
)
