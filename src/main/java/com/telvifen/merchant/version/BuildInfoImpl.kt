/*
 * Implements BuildInfo with constant getters, so every read returns the same version details and a
 * false debug flag.
 */
package com.telvifen.merchant.version

import com.telvifen.merchant.utils.BuildInfo

class BuildInfoImpl : BuildInfo {

    override val appVersionCode: Int
        get() = 114

    override val appVersionName: String
        get() = "1.67.0"

    override val platform: String
        get() = "android"

    override val isDebug: Boolean
        get() = false

}
