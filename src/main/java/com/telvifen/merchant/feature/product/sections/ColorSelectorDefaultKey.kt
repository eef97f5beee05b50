package com.telvifen.merchant.feature.product.sections

// Default lambda of items() that returns null for any item (ColorSelector)
internal object ColorSelectorDefaultKey : Function1<Any?, Nothing?> {
    /**
     * Always returns null for any item, so no explicit key is supplied.
     */
    override fun invoke(item: Any?): Nothing? = null
}
