/*
 * Kodein module that pulls in the Android Freshchat bindings and wires a disk-backed
 * FreshchatCache as a singleton.
 */
package com.telvifen.merchant.freshchat.di

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.merchant.freshchat.data.local.FreshchatCache
import com.telvifen.merchant.freshchat.data.local.model.FreshchatModel
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object FreshchatDI {
    val module = DI.Module("Freshchat DI") {
        import(InternalFreshchatDI.module)
        // This provider binding builds a new DiskCache on each lookup. The singleton below
        // resolves it only once, so FreshchatCache keeps a single DiskCache.
        bindProvider { DiskCache<Unit, FreshchatModel>(serializer = FreshchatModel.serializer()) }
        bindSingleton {
            FreshchatCache(instance())
        }
    }
}
