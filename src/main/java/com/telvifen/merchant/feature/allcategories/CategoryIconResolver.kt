/*
 * Gives every category the same drawable resource, because the when has only an else branch.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.annotation.DrawableRes

import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

val DisplayableCategory.icon: Int
    @DrawableRes
    get() = when (this.id) {
        else -> R.drawable.ic_category
    }
