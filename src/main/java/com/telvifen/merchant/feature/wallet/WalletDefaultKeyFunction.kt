/*
 * Returns null for every argument, including null, and never reads the argument.
 */
package com.telvifen.merchant.feature.wallet

object WalletDefaultKeyFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
