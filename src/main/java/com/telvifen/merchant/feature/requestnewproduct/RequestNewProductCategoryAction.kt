/*
 * Builds a click handler that closes the dropdown and then stores the chosen category in the
 * shared state.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.runtime.MutableState
import com.telvifen.product.domain.model.Category

fun requestNewProductCategoryAction(
    category: MutableState<Category>,
    innerCategory: Category,
    expanded: MutableState<Boolean>
): () -> Unit {
    return {
        expanded.value = false
        category.value = innerCategory
    }
}
