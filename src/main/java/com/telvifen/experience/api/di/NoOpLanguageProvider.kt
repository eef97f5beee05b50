/*
 * Supplies a LanguageProvider that never reports a language; provideLanguage always returns null.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.configuration.LanguageProvider

@Suppress("unused")
internal object NoOpLanguageProvider : LanguageProvider {
    override fun provideLanguage(): String? = null
}
