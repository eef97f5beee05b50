/*
 * Implements HelpdeskInitializer by delegating to FreshchatHandler: initialize makes the locale,
 * user and receiver calls in that order, and cleanUp only unregisters the receiver.
 */
package com.telvifen.merchant.helpdesk

import com.telvifen.merchant.freshchat.FreshchatHandler

class HelpdeskInitializerImpl(
    private val handler: FreshchatHandler,
) : HelpdeskInitializer {
    override fun initialize() {
        handler.listenToLocaleChanges()
        handler.listenToUserChanges()
        handler.registerReceiver()
    }

    override fun cleanUp() {
        handler.unregisterReceiver()
    }
}
