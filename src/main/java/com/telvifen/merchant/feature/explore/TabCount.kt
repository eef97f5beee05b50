/*
 * Returns how many Tab values exist, recomputed on each call.
 */
package com.telvifen.merchant.feature.explore

internal object TabCount : () -> Int {
    override fun invoke(): Int = Tab.values().size
}
