/*
 * Serializable holder of search filters, paging, sort order and flags, mapped by
 * kotlinx.serialization.
 */
package com.telvifen.merchant.search.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every field without a default, plus countable despite its default;
 * onlySecondProductDiscount is read and written under the key onlyDiscountedAsSecondInPlacement.
 */
@Serializable
data class ApiSearchVariantGroup(
    val query: String? = null,
    val category: String? = null,
    val commercialCategoryId: String? = null,
    val pageSize: Int,
    val page: Int,
    val sortBy: ApiSearchSorting,
    @Required
    val countable: Boolean = false,
    val onlyGroupsOnSale: Boolean,
    @SerialName("onlyDiscountedAsSecondInPlacement")
    val onlySecondProductDiscount: Boolean
)
