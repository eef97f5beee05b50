package com.telvifen.merchant.feature.stores.dukan

/** All product items share the same (null) content type. */
internal class ProductContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every index gives null, yet an out-of-range index still throws.
        return when (items[index]) {
            else -> null
        }
    }
}
