/*
 * Write side of the locale preference flag, reported through a Completable.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.badoo.reaktive.completable.Completable

interface PreferenceUserPropertySetter {
    fun setLocalePreferenceProperty(value: Boolean): Completable
}
