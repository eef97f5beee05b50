/*
 * Builds a remembered PickMediaLauncher for Compose by registering a picker result callback,
 * choosing the read permission for the device's API level, and binding both into one launcher
 * object. A picked URI goes through the callback, which resolves it to a path string and reports
 * it through onResult. A cancelled pick reports null.
 */
@file:JvmName("PickMediaLauncherKt")

package com.telvifen.compose.launcher

import android.Manifest
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.BuildCompat
import com.telvifen.android.content.queryPathFromContentResolver
import com.telvifen.android.content.trackUriPathFromContentResolverNotFound
import com.telvifen.base.asPath
import com.telvifen.compose.permissions.rememberRequiredPermissionHandler
import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun rememberPickMediaLauncher(
    readStoragePermissionRationaleText: String,
    readMediaPermissionRationaleText: String,
    onResult: (String?) -> Unit
): PickMediaLauncher {
    val context = LocalContext.current
    val appTracker: AppTracker by localDI().instance()
    val activityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null) {
            // User did not pick any media
            onResult(null)
            return@rememberLauncherForActivityResult
        }

        val path = context.queryPathFromContentResolver(
            uri = uri,
            columnName = MediaStore.Images.Media.DATA
        ) ?: run {
            // Picked media but unable to query `MediaStore.Images.Media.DATA` a.k.a "_data"
            appTracker.trackUriPathFromContentResolverNotFound(uri)
            uri.asPath(context = context)
        }

        onResult(path)
    }

    // On Android 13 (API 33, T) and above READ_MEDIA_IMAGES is requested, and below that
    // READ_EXTERNAL_STORAGE; the same check picks the matching rationale text.
    val requiredPermissionHandler = rememberRequiredPermissionHandler(
        permission =
            if (BuildCompat.isAtLeastT()) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE,
        rationaleText =
            if (BuildCompat.isAtLeastT()) readMediaPermissionRationaleText
            else readStoragePermissionRationaleText
    )

    // remember has no keys, so the launcher object is built once and keeps the handler and result
    // launcher from the first composition.
    return remember {
        PickMediaLauncher(
            requiredPermissionHandler = requiredPermissionHandler,
            activityResultLauncher = activityResultLauncher
        )
    }
}
