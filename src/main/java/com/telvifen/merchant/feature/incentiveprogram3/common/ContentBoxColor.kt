/*
 * Three content box color choices: Dark, Light and LightTransparent.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

internal enum class ContentBoxColor {
    Dark, Light, LightTransparent
}
