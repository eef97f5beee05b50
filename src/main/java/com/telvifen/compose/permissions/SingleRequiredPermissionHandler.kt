/*
 * Picks one outcome per call for a single permission: run the granted callback, show a rationale,
 * or launch the system request, with the last two reported to the tracker first.
 */
package com.telvifen.compose.permissions

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.telvifen.merchant.tracking.AppTracker

class SingleRequiredPermissionHandler(
    private val appTracker: AppTracker,
    private val permissionsState: PermissionState,
    private val onShowRationale: () -> Unit,
) : RequiredPermissionHandler {

    /**
     * Set after the first launch and never reset, so later ungranted calls on this instance show
     * the rationale rather than asking again.
     */
    private var isPermissionRequested: Boolean = false

    override fun handle(onPermissionsGranted: () -> Unit) {
        when {
            // Checked first, so a granted permission runs the callback without any tracking.
            permissionsState.status.isGranted -> {
                onPermissionsGranted()
            }
            // Once the system request has been shown, further attempts fall back to the rationale
            permissionsState.status.shouldShowRationale || isPermissionRequested -> {
                appTracker.trackShowPermissionRationale(permissionsState.permission)
                onShowRationale()
            }
            else -> {
                appTracker.trackShowPermissionRequest(permissionsState.permission)
                permissionsState.launchPermissionRequest()
                isPermissionRequested = true
            }
        }
    }
}
