/*
 * The flows that verification runs in, each with a tracking prefix, which is empty for signup.
 */
package com.telvifen.merchant.feature.phonenumberverification

enum class PhoneNumberVerificationType(internal val trackingPrefix: String) {
    Signup(trackingPrefix = ""),
    OptIn(trackingPrefix = "OPT_IN_"),
}
