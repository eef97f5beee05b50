/*
 * Each getter returns one fixed drawable id; @DrawableRes lets lint check that callers use it
 * where a drawable resource is expected.
 */
package com.telvifen.merchant.feature.landing

import androidx.annotation.DrawableRes
import com.telvifen.merchant.R

/**
 * Icons of the landing top bar's actions.
 */
object BrandConfig {
    @DrawableRes
    fun getCustomerServiceIconResId(): Int = R.drawable.ic_customer_feedback_open

    @DrawableRes
    fun getNavFavoritesIcon(): Int = R.drawable.ic_favorites

    @DrawableRes
    fun getNavCartIcon(): Int = R.drawable.ic_cart
}
