package com.telvifen.merchant.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.tracking.TrackingDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object MixpanelDI {

    /**
     * The project's token is not part of the sources; this placeholder follows the other keys in
     * BuildConfig.
     */
    private const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"

    val module = DI.Module("Mixpanel Module") {
        bind<MixpanelAPI>() with singleton {
            // Opted out of tracking by default: nothing is sent to Mixpanel from this build.
            MixpanelAPI.getInstance(instance(), MIXPANEL_TOKEN, true, false)
        }

        /**
         * Implementation of the MixpanelTracking, joined to the trackers set by its tag.
         */
        bind<Tracking>(TrackingDI.MIXPANEL_TAG) with singleton {
            MixpanelTracking(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }
    }
}
