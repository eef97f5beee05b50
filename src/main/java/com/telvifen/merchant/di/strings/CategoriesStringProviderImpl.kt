/*
 * Supplies the "all" category label from Android string resources, looked up through the held
 * Context on every read.
 */
package com.telvifen.merchant.di.strings

import android.content.Context
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.categories.CategoriesStringProvider

class CategoriesStringProviderImpl(private val context: Context) : CategoriesStringProvider {
    override val all: String
        get() = context.getString(R.string.all)
}
