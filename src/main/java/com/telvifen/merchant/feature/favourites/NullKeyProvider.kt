package com.telvifen.merchant.feature.favourites

// Default key selector for lazy list items: no explicit key.
private object NullKeyProvider : (Any?) -> Nothing? {
    /**
     * Nothing? allows only null, so items keep the lazy list's default key.
     */
    override fun invoke(it: Any?): Nothing? = null
}
