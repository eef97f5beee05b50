/*
 * Data holder for a category's icon id, which may be null.
 */
package com.telvifen.product.model

data class CategoryIcon(
    val iconId: String?,
)
