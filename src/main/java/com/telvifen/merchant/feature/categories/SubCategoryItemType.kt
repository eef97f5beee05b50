/*
 * Item-type lambda that returns null for every input.
 */
package com.telvifen.merchant.feature.categories

private object SubCategoryItemType : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null

}
