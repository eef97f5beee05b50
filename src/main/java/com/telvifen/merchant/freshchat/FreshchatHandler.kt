/*
 * Keeps the Freshchat SDK in step with the app's locale and signed-in user, and caches the restore
 * ID the SDK hands out. The listen methods collect the locale and user flows on a scope built from
 * the injected dispatcher. A user change either resets the SDK or identifies the user with the
 * cached restore ID and then pushes email and phone. When the SDK broadcasts a newly generated
 * restore ID, the registered receiver copies it into FreshchatCache, where the next identification
 * reads it. registerReceiver and unregisterReceiver must be called as a pair around the period
 * when that broadcast should be caught.
 */
package com.telvifen.merchant.freshchat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.auth.domain.interactor.GetUserFlowUseCase
import com.telvifen.merchant.freshchat.data.local.FreshchatCache
import com.telvifen.merchant.helpdesk.HelpdeskChat
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.user.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FreshchatHandler(
    dispatcher: DataDispatcher,
    private val context: Context,
    private val localeManager: LocaleManager,
    private val cache: FreshchatCache,
    private val getUserFlow: GetUserFlowUseCase,
    private val freshchat: Freshchat,
) : HelpdeskChat {

    /**
     * Collections launched by the listen methods run on this scope, and nothing in this class
     * cancels it.
     */
    private val scope = CoroutineScope(dispatcher)
    private val broadcastManager = LocalBroadcastManager.getInstance(context)

    private val generatedRestoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onRestoreIdGenerated()
        }
    }

    /**
     * Reads the ID the SDK now holds and replaces only restoreId in the cached value, keeping its
     * other fields, so the next identifyUser call in listenToUserChanges passes it.
     */
    private fun onRestoreIdGenerated() {
        val restoreId = freshchat.user.restoreId
        cache.set(cache.get().copy(restoreId = restoreId))
    }

    /**
     * MethodNotAllowedException is not caught here; the user-flow collection that calls this
     * handles it and keeps running.
     */
    @Throws(MethodNotAllowedException::class)
    private fun updateUserProperties(freshchat: Freshchat, telvifenUser: User) {
        // Mutates the SDK's current user object and then hands that same object back through
        // setUser.
        freshchat.user.apply {
            setEmail(telvifenUser.email)
            setPhone(telvifenUser.callingCode, telvifenUser.phoneNumber)
            freshchat.setUser(this)
        }
    }

    /**
     * Each call launches another collection, so calling it twice makes the SDK notification fire
     * twice per locale change.
     */
    fun listenToLocaleChanges() {
        localeManager.locale.onEach {
            Freshchat.notifyAppLocaleChange(context)
        }.launchIn(scope)
    }

    fun listenToUserChanges() {
        getUserFlow().onEach { user ->
            if (user == null) {
                // A null user resets the SDK and clears the cached restore ID, so a later sign-in
                // does not pass on the previous user's ID.
                Freshchat.resetUser(context)
                cache.set(cache.get().copy(restoreId = null))
            } else {
                // May be null when none has been cached yet; any ID the SDK then generates reaches
                // the cache through generatedRestoreIdReceiver.
                val restoreId = cache.get().restoreId
                try {
                    freshchat.identifyUser(user.tagerId.toString(), restoreId)
                    updateUserProperties(freshchat, user)
                } catch (e: MethodNotAllowedException) {
                    // The SDK rejected this update; later user changes are still handled.
                }
            }
        }.launchIn(scope)
    }

    fun registerReceiver() {
        // LocalBroadcastManager delivers only in-process broadcasts with this action to the
        // receiver, and only until unregisterReceiver runs.
        val intentFilter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        broadcastManager.registerReceiver(generatedRestoreIdReceiver, intentFilter)
    }

    override fun showConversations() {
        Freshchat.showConversations(context)
    }

    fun unregisterReceiver() {
        broadcastManager.unregisterReceiver(generatedRestoreIdReceiver)
    }
}
