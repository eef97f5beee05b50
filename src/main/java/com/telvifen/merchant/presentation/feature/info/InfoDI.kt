/*
 * Binds InfoViewModel as a provider, so each retrieval builds a new instance with its two
 * dependencies injected.
 */
package com.telvifen.merchant.presentation.feature.info

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object InfoDI {

    val module = DI.Module("More feature Module") {
        bindProvider { InfoViewModel(instance(), instance()) }
    }
}
