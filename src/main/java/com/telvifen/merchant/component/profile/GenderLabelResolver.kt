/*
 * Maps each gender option to its profile-edit label string resource id.
 */
package com.telvifen.merchant.component.profile

import com.telvifen.merchant.feature.profileedit.R
import com.telvifen.merchant.user.domain.entity.User

private object GenderLabelResolver : (User.Profile.Gender) -> Int {
    override fun invoke(option: User.Profile.Gender): Int {
        // The when is exhaustive with no else, so a new gender option must get a label here before
        // this compiles.
        return when(option) {
            User.Profile.Gender.Male -> R.string.profile_edit_gender_option_male
            User.Profile.Gender.Female -> R.string.profile_edit_gender_option_female
        }
    }
}
