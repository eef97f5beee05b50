/*
 * Wraps a StoresPresenter as a plain function, passing each StoresViewEvent it receives straight
 * to the presenter's onEvent.
 */
package com.telvifen.merchant.feature.stores

import com.telvifen.merchant.stores.feature.StoresPresenter
import com.telvifen.merchant.stores.feature.StoresViewEvent

internal class StoresPresenterOnEvent(
    private val presenter: StoresPresenter
) : (StoresViewEvent) -> Unit {
    override fun invoke(event: StoresViewEvent) {
        presenter.onEvent(event)
    }
}
