package com.telvifen.merchant.smartlook

import com.cyvazo.android.core.api.Smartlook
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.tracking.TrackingDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object SmartlookDI {

    val module = DI.Module("Smartlook Module") {
        bind<Smartlook>() with singleton {
            Smartlook.instance
        }

        // One SmartlookTracking serves both the AppInitializer, which starts recording, and the
        // trackers set, which reaches it by its tag.
        bind<SmartlookTracking>() with singleton {
            SmartlookTracking(
                instance(),
                instance(),
                instance(),
            )
        }
        bind<Tracking>(TrackingDI.SMARTLOOK_TAG) with singleton {
            instance<SmartlookTracking>()
        }
    }
}
