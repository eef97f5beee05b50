/*
 * English and Arabic category-all constants; the English value is SearchTerm's default category.
 */
@file:JvmName("SearchTermKt")

package com.telvifen.merchant.search.domain.model

const val CATEGORY_ALL_EN = "CATEGORY_ALL"
const val CATEGORY_ALL_AR = "جميع المنتجات"
