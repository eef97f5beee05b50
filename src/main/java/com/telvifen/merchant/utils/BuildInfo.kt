/*
 * Contract exposing app version name and code, platform name and debug flag.
 */
package com.telvifen.merchant.utils

interface BuildInfo {
    val appVersionName: String
    val appVersionCode: Int

    val platform: String

    val isDebug: Boolean
}
