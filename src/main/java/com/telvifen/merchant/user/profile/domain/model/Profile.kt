/*
 * Profile fields plus a registration link built from the referral code.
 */
package com.telvifen.merchant.user.profile.domain.model

data class Profile(
    val id: Long,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val username: String,
    val profilePictureUrl: String,
    val referralCode: String,
    val joiningDate: String
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy parameters and is
     * rebuilt for each instance.
     */
    val referralLink: String = "https://shop.example/register?referral=$referralCode"
}
