/*
 * Tells the signup and opt-in flows apart, each with its own tracking prefix.
 */
package com.telvifen.merchant.feature.profileedit

internal enum class ProfileEditPresenterType(internal val trackingPrefix: String) {
    Signup(""),
    OptIn("OPT_IN_"),
}
