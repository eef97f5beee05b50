/*
 * Maps each age option to its profile-edit label string resource id, never null.
 */
package com.telvifen.merchant.component.profile

import com.telvifen.merchant.feature.profileedit.R
import com.telvifen.merchant.user.domain.entity.User

private object AgeLabelResolver : (User.Profile.Age) -> Int {
    override fun invoke(option: User.Profile.Age): Int {
        // The when has no else branch, so adding an age option breaks compilation here until it
        // gets a label.
        return when(option) {
            User.Profile.Age.Teen -> R.string.profile_edit_age_option_teen
            User.Profile.Age.Young -> R.string.profile_edit_age_option_young
            User.Profile.Age.Adult -> R.string.profile_edit_age_option_adult
            User.Profile.Age.Senior -> R.string.profile_edit_age_option_senior
        }
    }
}
