/*
 * Pairs a step's picture with its headline and description, all given as Android resource ids.
 */
package com.telvifen.merchant.feature.onboarding.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DisplayableStep(
    @DrawableRes
    val image: Int,
    @StringRes
    val headline: Int,
    @StringRes
    val description: Int
)
