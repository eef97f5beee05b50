/*
 * Supplies popUpTo settings that also remove the named route itself.
 */
package com.telvifen.merchant.feature.auth

import androidx.navigation.PopUpToBuilder

internal fun PhoneNumberVerificationPopUpTo(): PopUpToBuilder.() -> Unit = {
    inclusive = true
}
