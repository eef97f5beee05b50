/*
 * Binds a fixed id to an id callback, giving a click action that takes no arguments.
 */
package com.telvifen.merchant.feature.allcategories

internal class CategoryButtonClick(
    private val onClick: (String) -> Unit,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        onClick(id)
    }
}
