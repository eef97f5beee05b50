/*
 * Groups base variants, naming one as primary and carrying group-level attributes.
 */
package com.telvifen.product.domain.model

data class BaseVariantGroup(
    val id: String,
    val variants: List<BaseVariant>,
    val primaryVariant: BaseVariant,
    val attributes: List<Attribute>
)
