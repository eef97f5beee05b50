/*
 * Persists one boolean flag under a fixed settings key, and blocks the caller until each read or
 * write finishes.
 */
package com.telvifen.merchant.auth.data.local

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.merchant.persistence.Settings
import kotlinx.serialization.builtins.serializer

private const val KEY = "IS_OPT_IN_DIALOG_SHOWN_AFTER_LOGIN"

internal class OptInCache(private val settings: Settings) {

    /**
     * Returns false when nothing has been stored yet, because an empty read yields null.
     */
    fun isShownAfterLogin(): Boolean {
        return settings.getSetting(KEY, Boolean.serializer())
            .blockingGet() ?: false
    }

    fun updateIsShownAfterLogin(isShown: Boolean) {
        settings.putSetting(KEY, isShown, Boolean.serializer())
            .blockingAwait()
    }

    fun clear() {
        settings.clearSetting(KEY)
    }
}
