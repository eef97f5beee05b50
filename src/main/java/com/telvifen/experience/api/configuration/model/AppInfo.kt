/*
 * Carries the app's mode and version; the platform extension always reports android.
 */
package com.telvifen.experience.api.configuration.model

import com.telvifen.experience.core.Public

@Public
public data class AppInfo(
    public val isDevelopmentMode: Boolean,
    public val version: String,
)

internal val AppInfo.platform get() = "android"
