/*
 * Names the app's screens, including a NONE value.
 */
package com.telvifen.merchant.presentation.feature

enum class Screen{
    HOME,
    SIGN_IN,
    ON_BOARDING,
    LOCALE_PREFERENCE,
    NONE
}
