package com.telvifen.merchant.feature.stores.dukan

/** Resolves the lazy list key of the product at a given index. */
internal class ProductItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(position: Int): Any {
        // Throws IndexOutOfBoundsException when position is outside items.
        return key.invoke(position, items[position])
    }
}
