/*
 * Declares profile operations; reads and updates return the resulting Profile asynchronously as a
 * Reaktive Single, while forgetProfile returns nothing.
 */
package com.telvifen.merchant.profile.domain

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.user.profile.domain.model.Profile

interface ProfileRepository {
    fun getProfile(): Single<Profile>
    fun updateProfile(firstName: String, lastName: String, phoneNumber: String, email: String): Single<Profile>
    fun updateProfilePicture(imageUri: String): Single<Profile>
    fun forgetProfile()
}
