/*
 * Chooses the channel a password reset is requested through, or none.
 */
package com.telvifen.merchant.feature.forgotpassword

enum class ResetMode {
    EMAIL,
    SMS,
    NONE
}
