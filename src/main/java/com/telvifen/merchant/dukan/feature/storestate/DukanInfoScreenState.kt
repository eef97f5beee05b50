/*
 * Lists each screen state the presenter can set, with Loading as the starting one.
 */
package com.telvifen.merchant.dukan.feature.storestate

sealed class DukanInfoScreenState {

    companion object {
        /**
         * Initial is the same object as Loading, so the screen starts as if a fetch were already
         * running.
         */
        val Initial = Loading
    }

    object Loading : DukanInfoScreenState()

    object CreateDukan : DukanInfoScreenState()

    data class ActiveDukan(
        val url: String,
    ) : DukanInfoScreenState()

    data class InactiveDukan(
        val url: String,
    ) : DukanInfoScreenState()

    object Empty : DukanInfoScreenState()

    data class PendingDukan(val storeName: String) : DukanInfoScreenState()

    object SuspendedDukan : DukanInfoScreenState()
}
