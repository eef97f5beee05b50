/*
 * A single-method interface, so a lambda can supply the language, possibly null.
 */
package com.telvifen.experience.api.configuration

public fun interface LanguageProvider {
    public fun provideLanguage(): String?
}
