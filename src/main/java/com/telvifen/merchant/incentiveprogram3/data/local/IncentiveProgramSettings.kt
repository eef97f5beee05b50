/*
 * Stores one flag saying whether navigation to the program is enabled. Both reading and writing go
 * through Settings on the injected dispatcher.
 */
package com.telvifen.merchant.incentiveprogram3.data.local

import com.russhwolf.settings.Settings
import com.telvifen.core.dispatcher.DataDispatcher
import kotlinx.coroutines.withContext

class IncentiveProgramSettings(
    private val dispatcher: DataDispatcher,
    private val settings: Settings
) {
    /**
     * Gives false until a value has been stored under the key.
     */
    suspend fun isNavigationToProgramEnabled(): Boolean = withContext(dispatcher) {
        settings.getBoolean(
            key = IS_NAVIGATION_TO_PROGRAM_ENABLED_KEY,
            defaultValue = false
        )
    }

    suspend fun setNavigationToProgramEnabled(isEnabled: Boolean) {
        // The write runs on the same dispatcher as the read.
        withContext(dispatcher) {
            settings.putBoolean(
                key = IS_NAVIGATION_TO_PROGRAM_ENABLED_KEY,
                value = isEnabled
            )
        }
    }
}
