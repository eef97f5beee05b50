/*
 * Chooses, for a group of permissions, between running the granted action, showing the rationale
 * and launching the system request, and tracks the last two.
 */
package com.telvifen.compose.permissions

import com.google.accompanist.permissions.MultiplePermissionsState
import com.telvifen.merchant.tracking.AppTracker

class MultipleRequiredPermissionHandler(
    private val appTracker: AppTracker,
    private val multiplePermissionsState: MultiplePermissionsState,
    private val onShowRationale: () -> Unit
) : RequiredPermissionHandler {

    /**
     * Example: a first call with nothing granted launches the request and sets this flag, so a
     * second call that is still denied shows the rationale even while shouldShowRationale is
     * false.
     */
    private var arePermissionsRequested = false

    override fun handle(onPermissionsGranted: () -> Unit) {
        if (multiplePermissionsState.allPermissionsGranted) {
            onPermissionsGranted()
        } else if (multiplePermissionsState.shouldShowRationale || arePermissionsRequested) {
            appTracker.trackShowPermissionsRationale(
                // `shouldShowRationale` is `false` before the first permissions request,
                // so `arePermissionsRequested` tells whether the request was already shown
                // and the rationale should be presented instead.
                permissions = multiplePermissionsState.permissions
            )
            onShowRationale()
        } else {
            appTracker.trackShowPermissionsRequest(
                permissions = multiplePermissionsState.permissions
            )

            // The result comes back asynchronously and is seen through the permissions state on
            // the next handle call.
            multiplePermissionsState.launchMultiplePermissionRequest()

            arePermissionsRequested = true
        }
    }
}
