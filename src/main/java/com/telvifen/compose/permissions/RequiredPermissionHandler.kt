/*
 * Supplies Compose-remembered permission handlers. The factory picks a single- or
 * multiple-permission handler by list size and gives it a callback that raises a shared dialog
 * flag. While the flag is set the rationale dialog is shown; either button clears it, and
 * confirming also calls launchAppSettings. The tracker extensions log rationale and request events
 * with the permission names.
 */
package com.telvifen.compose.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.telvifen.android.launcher.launchAppSettings
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Callers pass the action to run once permission allows it; the implementation decides between
 * running it, requesting, or showing the rationale.
 */
interface RequiredPermissionHandler {
    fun handle(onPermissionsGranted: () -> Unit)
}

@Composable
fun rememberRequiredPermissionHandler(
    permission: String,
    rationaleText: String,
): RequiredPermissionHandler =
    rememberRequiredPermissionsHandler(listOf(permission), rationaleText)

@Composable
fun rememberRequiredPermissionsHandler(
    permissions: List<String>,
    rationaleText: String,
): RequiredPermissionHandler {
    val context = LocalContext.current
    val appTracker: AppTracker by localDI().instance()
    // The handler's onShowRationale lambda sets this flag and the dialog buttons clear it;
    // remember keeps it across recompositions.
    var showRationaleDialog by remember { mutableStateOf(false) }

    // Exactly one permission takes the single branch; any other count, including an empty list,
    // takes the multiple branch.
    val handler: RequiredPermissionHandler = if (permissions.size == 1) {
        val permission = permissions.first()
        val permissionsState: PermissionState = rememberPermissionState(permission)
        // Keyed on the list by equality, so the fresh listOf from
        // rememberRequiredPermissionHandler does not rebuild the handler while the permission is
        // unchanged.
        remember(permissions) {
            SingleRequiredPermissionHandler(
                appTracker = appTracker,
                permissionsState = permissionsState,
                onShowRationale = { showRationaleDialog = true }
            )
        }
    } else {
        val permissionsState: MultiplePermissionsState = rememberMultiplePermissionsState(permissions)
        remember(permissions) {
            MultipleRequiredPermissionHandler(
                appTracker = appTracker,
                multiplePermissionsState = permissionsState,
                onShowRationale = { showRationaleDialog = true }
            )
        }
    }

    if (showRationaleDialog) {
        RationaleDialog(
            text = rationaleText,
            onConfirm = {
                showRationaleDialog = false
                context.launchAppSettings()
            },
            onDismiss = { showRationaleDialog = false }
        )
    }

    return handler
}

internal fun AppTracker.trackShowPermissionRationale(permission: String) {
    trackEvent(Event.SHOW_PERMISSION_RATIONALE, mapOf("permission" to permission))
}

internal fun AppTracker.trackShowPermissionRequest(permission: String) {
    trackEvent(Event.SHOW_PERMISSION_REQUEST, mapOf("permission" to permission))
}

/**
 * Unlike the singular versions, these log a list under the key permissions by mapping each state
 * to its permission name; for example, two states give a two-name list.
 */
internal fun AppTracker.trackShowPermissionsRationale(permissions: List<PermissionState>) {
    trackEvent(
        Event.SHOW_PERMISSION_RATIONALE,
        mapOf("permissions" to permissions.map { it.permission }))
}

internal fun AppTracker.trackShowPermissionsRequest(permissions: List<PermissionState>) {
    trackEvent(
        Event.SHOW_PERMISSION_REQUEST,
        mapOf("permissions" to permissions.map { it.permission }))
}
