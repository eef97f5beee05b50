/*
 * A zero-argument click callback that passes its fixed option to onValueChanged on each call.
 */
package com.telvifen.merchant.component.profile

private class SingleSelectionOptionClick<T>(
    private val onValueChanged: (T) -> Unit,
    private val option: T,
) : () -> Unit {
    override fun invoke() {
        onValueChanged(option)
    }
}
