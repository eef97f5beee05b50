/*
 * Maps each gender option to a profile-edit drawable id; the type allows null, but each listed
 * option returns an icon.
 */
package com.telvifen.merchant.component.profile

import com.telvifen.merchant.feature.profileedit.R
import com.telvifen.merchant.user.domain.entity.User

private object GenderIconResolver : (User.Profile.Gender) -> Int? {
    override fun invoke(option: User.Profile.Gender): Int? {
        return when(option) {
            User.Profile.Gender.Male -> R.drawable.ic_profile_edit_male
            User.Profile.Gender.Female -> R.drawable.ic_profile_edit_female
        }
    }
}
