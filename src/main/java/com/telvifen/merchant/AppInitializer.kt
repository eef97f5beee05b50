/*
 * Runs app startup in a fixed order: the tracker first, then remote config, then a
 * smartlookTracking.record call gated by remote config and the current UTC hour. Separately, it
 * starts and tears down the helpdesk when featureManager enables it. All dependencies are pulled
 * lazily from the Kodein container on first access.
 */
package com.telvifen.merchant

import com.soywiz.klock.DateTime
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.firebase.remoteconfig.RemoteConfigManager
import com.telvifen.merchant.helpdesk.HelpdeskInitializer
import com.telvifen.merchant.smartlook.SmartlookTracking
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import org.kodein.di.DI
import org.kodein.di.instance

class AppInitializer(di: DI) {

    private val appTracker: AppTracker by di.instance()
    private val remoteConfigManager: RemoteConfigManager by di.instance()
    private val featureManager: FeatureManager by di.instance()
    private val smartlookTracking: SmartlookTracking by di.instance()
    private val helpdeskInitializer: HelpdeskInitializer by di.instance()

    /**
     * appTracker starts first so a remote config failure can be tracked, and remote config comes
     * before the recording check, which reads its values.
     */
    suspend fun initialize() {
        appTracker.initialize()
        initializeRemoteConfigManager()
        initializeSmartLook()
    }

    private suspend fun initializeRemoteConfigManager() {
        try {
            remoteConfigManager.initialize()
        } catch (throwable: Throwable) {
            appTracker.trackEvent(Event.INITIALIZATION_FIREBASE_REMOTE_CONFIGS_ERROR)
        }
    }

    private fun initializeSmartLook() {
        if (isSmartLookRecordingEnabled()) {
            smartlookTracking.record()
        }
    }

    private fun isSmartLookRecordingEnabled(): Boolean {
        // The UTC hour runs 0 to 23, the start is inclusive and the end exclusive: with start 8
        // and end 20, recording happens from 8:00 to 19:59 UTC, and if start is at or above end it
        // never happens.
        val now = DateTime.now().utc.hours
        return remoteConfigManager.isSmartLookEnabled &&
            remoteConfigManager.isSmartLookRecordingEnabled &&
            now >= remoteConfigManager.smartLookStartHour &&
            now < remoteConfigManager.smartLookEndHour
    }

    fun initializeOnMain() {
        if (featureManager.isFreshchatEnabled) {
            helpdeskInitializer.initialize()
        }
    }

    /**
     * Guarded by the same flag as initializeOnMain, so the two calls stay paired.
     */
    fun cleanUp() {
        if (featureManager.isFreshchatEnabled) {
            helpdeskInitializer.cleanUp()
        }
    }
}
