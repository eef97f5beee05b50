/*
 * Copies a categories-domain Category into the product-domain Category: id, both names, featured
 * flag, sorting and icon URL. The arguments are positional, so their order must match the
 * constructor.
 */
package com.telvifen.merchant.presentation.feature.explore.model

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.product.domain.model.Category as ProductCategory

fun Category.toProductCategory(): ProductCategory {
    return ProductCategory(
        this.categoryId,
        this.englishName,
        this.arabicName,
        this.featured,
        this.sorting,
        this.iconUrl
    )
}
