/*
 * A key function that returns null for every item it receives.
 */
package com.telvifen.merchant.feature.categories

private object Level4ItemDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
