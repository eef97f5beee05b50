/*
 * Screen states: Loading serves as both the start state and the in-progress state.
 */
package com.telvifen.merchant.dukan.feature.updatestorestate

sealed class UpdateDukanStoreScreenState {
	companion object {
		val initial get() = Loading
	}

	object Loading : UpdateDukanStoreScreenState()
	object ConfirmDeactivate : UpdateDukanStoreScreenState()

}
