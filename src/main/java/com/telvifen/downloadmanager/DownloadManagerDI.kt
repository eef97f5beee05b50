/*
 * Kodein module that binds one shared DownloadManagerImpl as the DownloadManager, built from an
 * injected Context.
 */
package com.telvifen.downloadmanager

import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object DownloadManagerDI {
    val module = DI.Module("Download Manager Module") {

        bindSingleton<DownloadManager> {
            DownloadManagerImpl(instance())
        }
    }
}
