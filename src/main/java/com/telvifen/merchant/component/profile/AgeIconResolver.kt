/*
 * Gives no icon for any age option: every call returns null.
 */
package com.telvifen.merchant.component.profile

import com.telvifen.merchant.user.domain.entity.User

private object AgeIconResolver : (User.Profile.Age) -> Int? {
    override fun invoke(option: User.Profile.Age): Int? {
        return null
    }
}
