/*
 * Binds MessageBroadcaster as a singleton, so everything injected from one container shares the
 * same message stream.
 */
package com.telvifen.merchant

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

object MessageDI {
    val module = DI.Module("Message Module") {
        bind<MessageBroadcaster>() with singleton { MessageBroadcaster() }
    }
}
