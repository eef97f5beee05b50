/*
 * Size choice that sets the ring's stroke width and label text style.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

internal enum class CircularProgressIndicatorSize {
    Small, Normal
}
