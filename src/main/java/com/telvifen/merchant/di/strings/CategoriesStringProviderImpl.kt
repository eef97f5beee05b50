package com.telvifen.merchant.di.strings

import android.content.Context
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.categories.CategoriesStringProvider

/**
 * Looks the string up on every call instead of caching it.
 */
class CategoriesStringProviderImpl(private val context: Context) : CategoriesStringProvider {
    override fun getAll(): String {
        return context.getString(R.string.all)
    }
}
