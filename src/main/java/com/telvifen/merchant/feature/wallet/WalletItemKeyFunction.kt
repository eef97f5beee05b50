/*
 * Turns a list index into a key by taking the item at that index and passing it to the key
 * function. Items may be null, so the function is cast to accept null.
 */
package com.telvifen.merchant.feature.wallet

class WalletItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any {
        val item = items[index]
        return (key as (Any?) -> Any)(item)
    }
}
