/*
 * Binds the key-value store and the JSON wrapper as singletons; the wrapper pulls the store from
 * this container.
 */
package com.telvifen.merchant.persistence

import com.russhwolf.settings.Settings
import org.kodein.di.DI
import org.kodein.di.bindSingleton

object SettingsDI {
    val module = DI.Module(name = "Settings Module") {
        bindSingleton {
            Settings()
        }
        bindSingleton {
            com.telvifen.merchant.persistence.Settings(di = di)
        }
    }
}
