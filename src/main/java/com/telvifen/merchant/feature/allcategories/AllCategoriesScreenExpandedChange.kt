/*
 * Callback for expanded-category maps that discards every map it receives.
 */
package com.telvifen.merchant.feature.allcategories

private object AllCategoriesScreenExpandedChange : (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) {
        // No-op
    }
}
