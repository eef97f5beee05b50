/*
 * Read side of the locale preference flag, given as a Maybe.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.badoo.reaktive.maybe.Maybe

interface PreferenceUserPropertyProvider {
    val localePreferenceProperty: Maybe<Boolean>
}
