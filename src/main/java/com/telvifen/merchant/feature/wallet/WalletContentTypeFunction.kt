/*
 * Maps a list index to whatever the content-type function returns for the item at that index; an
 * index outside the list throws.
 */
package com.telvifen.merchant.feature.wallet

class WalletContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
