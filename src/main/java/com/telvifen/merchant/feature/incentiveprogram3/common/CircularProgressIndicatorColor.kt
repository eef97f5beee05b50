/*
 * Color choices for the delivery rate ring, which set its arc, dial and text colors.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

internal enum class CircularProgressIndicatorColor {
    Red, Green, White, RedAndWhite
}
