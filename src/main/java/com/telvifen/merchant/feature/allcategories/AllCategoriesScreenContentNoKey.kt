/*
 * Content key function that returns null for any item, ignoring its argument.
 */
package com.telvifen.merchant.feature.allcategories

private object AllCategoriesScreenContentNoKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
