/*
 * Describes a category's names, id, icon, sort order and featured flag, and defines two fixed
 * categories with empty icon URLs.
 */
package com.telvifen.merchant.categories.domain.model

data class Category(
    val englishName: String,
    val arabicName: String,
    val categoryId: String,
    val iconUrl: String,
    val sorting: Int,
    val featured: Boolean,
) {
    companion object {
        val Top = Category(
            englishName = "All products",
            arabicName = "جميع المنتجات",
            categoryId = "all_products",
            iconUrl = "",
            sorting = 0,
            featured = false
        )

        /**
         * Sorting is the lowest Int, so an ascending sort by sorting puts this entry first.
         */
        val PreOrder = Category(
            englishName = "Products for Bulk pre-orders",
            arabicName = "منتجات للطلب المسبق بالجملة",
            categoryId = "pre_order_products",
            iconUrl = "",
            sorting = Int.MIN_VALUE,
            featured = true
        )
    }
}
