/*
 * Backs both the reader and the setter of the locale preference with one boolean entry in
 * UserPropertiesManager.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.user.properties.UserPropertiesManager

class PreferenceUserPropertyProviderImpl internal constructor(private val userPropertiesManager: UserPropertiesManager) :
        PreferenceUserPropertyProvider, PreferenceUserPropertySetter {
    /**
     * This is a getter, so every access asks the manager again instead of reusing one stream.
     */
    override val localePreferenceProperty: Maybe<Boolean>
        get() = userPropertiesManager.getBooleanProperty(LOCALE_PREFERENCE_PROPERTY)

    override fun setLocalePreferenceProperty(value: Boolean): Completable {
        return userPropertiesManager.setBooleanProperty(LOCALE_PREFERENCE_PROPERTY, value)
    }

    companion object{
        /**
         * The getter and the setter both use this key, and they must match for a later read to see
         * a written value.
         */
        const val LOCALE_PREFERENCE_PROPERTY = "LOCALE_PREFERENCE_PROPERTY"
    }


}
