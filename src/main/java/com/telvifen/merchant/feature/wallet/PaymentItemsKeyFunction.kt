package com.telvifen.merchant.feature.wallet

// Touches the item at the index and always yields no content type.
class PaymentItemsKeyFunction(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = run {
        // An out-of-range index still throws here, though the item is discarded.
        items[index]
        null
    }
}
