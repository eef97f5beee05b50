/*
 * Maps the network profile model to the domain Profile, turning a missing phone number into an
 * empty string and taking the joining date from createdAt.
 */
package com.telvifen.merchant.user.profile.infrastructure.api

import com.telvifen.merchant.user.profile.domain.model.Profile
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfile

fun ApiProfile.transform(): Profile = Profile(
    id = id,
    email = email,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber.orEmpty(),
    username = username,
    profilePictureUrl = profilePictureUrl,
    referralCode = referralCode,
    joiningDate = createdAt
)
