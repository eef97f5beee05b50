/*
 * Kodein module that binds BuildInfo to a singleton BuildInfoImpl, built once per container that
 * imports it.
 */
package com.telvifen.merchant.version

import com.telvifen.merchant.utils.BuildInfo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

object VersioningDI {

    val module = DI.Module(name = "Versioning Module") {
        bind<BuildInfo>() with singleton { BuildInfoImpl() }
    }

}
