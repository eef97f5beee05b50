/*
 * Builds the DI module that gathers the Tracking bound under each tag into one set and exposes
 * that set as a single AppTracker.
 */
package com.telvifen.merchant.tracking

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindSet
import org.kodein.di.inSet
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.with

object TrackingDI {
    const val FIREBASE_TAG = "FirebaseTracker"
    const val MIXPANEL_TAG = "MixpanelTracker"
    const val SMARTLOOK_TAG = "SmartlookTracker"

    val module = DI.Module("Tracking Module") {
        bindSet<Tracking>()
        // For each tag, adds to the set the Tracking bound under that tag, fetched on first use
        // and then kept.
        TrackingTagProvider.tags.forEach { tagName ->
            bind<Tracking>().inSet() with singleton { instance<Tracking>(tagName) }
        }
        bind<AppTracker>() with singleton {
            TrackingManager(instance())
        }
    }
}
