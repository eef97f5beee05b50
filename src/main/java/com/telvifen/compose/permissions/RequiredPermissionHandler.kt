package com.telvifen.compose.permissions

interface RequiredPermissionHandler {
    /**
     * MultipleRequiredPermissionHandler runs this callback synchronously, only when all
     * permissions are already granted.
     */
    fun handle(onPermissionsGranted: () -> Unit)
}
