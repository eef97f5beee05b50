/*
 * Gates a visual-media picker launch behind a permission handler, which decides whether the launch
 * block runs.
 */
package com.telvifen.compose.launcher

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.telvifen.compose.permissions.RequiredPermissionHandler

class PickMediaLauncher(
    private val requiredPermissionHandler: RequiredPermissionHandler,
    private val activityResultLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {

    /**
     * The request is built inside the lambda, so nothing is constructed unless the handler invokes
     * that block.
     */
    fun launchPicker(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType) =
        requiredPermissionHandler.handle {
            activityResultLauncher.launch(
                PickVisualMediaRequest(mediaType)
            )
        }
}
