/*
 * Builds a new map of user and app version properties on each call; its keys are camelCase, unlike
 * the snake_case keys of the cart and order builders.
 */
package com.telvifen.merchant.tracking.properties

import kotlin.collections.mutableMapOf

object UserTracking {
    fun userCommon(
        userId: String,
        language: String,
        appVersionName: String,
        appVersionCode: Int,
    ): MutableMap<String, Any> = mutableMapOf(
        "userId" to userId,
        "language" to language,
        "versionName" to appVersionName,
        "versionCode" to appVersionCode
    )
}
