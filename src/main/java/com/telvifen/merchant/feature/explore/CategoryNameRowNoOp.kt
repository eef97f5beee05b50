/*
 * A zero-argument callback whose invoke does nothing when called.
 */
package com.telvifen.merchant.feature.explore

internal object CategoryNameRowNoOp : () -> Unit {
    override fun invoke() {
    }
}
