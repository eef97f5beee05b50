/*
 * Maps the explore screen's tabs to string ids and label resources.
 */
package com.telvifen.merchant.feature.explore

import androidx.annotation.StringRes
import com.telvifen.merchant.R

enum class Tab(
    val id: String,
    @StringRes val text: Int,
) {
    Recommended(id = "recommended", text = R.string.explore_recommended),
    AllProducts(id = "all_products", text = R.string.explore_all_products),
    ;

    companion object {
        /**
         * An unknown id or null resolves to AllProducts, while "recommended" resolves to
         * Recommended.
         */
        fun findFromId(id: String?): Tab =
            entries.firstOrNull { tab -> tab.id == id } ?: AllProducts
    }
}
