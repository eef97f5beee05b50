/*
 * Converts profile-edit data between layers. The screen's view state becomes a User.Profile,
 * category tree nodes become displayable categories in the chosen language, and any throwable
 * becomes a general error state.
 */
package com.telvifen.merchant.feature.profileedit.mapper

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.feature.profileedit.ProfileEditViewState
import com.telvifen.merchant.feature.profileedit.model.DisplayableCategory
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.user.domain.entity.User

/**
 * Throws IllegalArgumentException if nationality, gender or age is still null, so callers must
 * make sure those fields are filled before converting.
 */
fun ProfileEditViewState.toDomain(): User.Profile = User.Profile(
    fullName.value,
    requireNotNull(this.nationality.value).isoCode3,
    categoryOfWork.value,
    requireNotNull(gender.value),
    requireNotNull(age.value),
    hasStore.value,
    storeName.value
)

fun List<TreeNode<Category>>.toPresentation(locale: Locale): List<DisplayableCategory> = map {
    it.toPresentation(locale)
}

/**
 * Every locale other than English gets the Arabic name.
 */
private fun TreeNode<Category>.toPresentation(locale: Locale): DisplayableCategory = DisplayableCategory(
    id = data.categoryId,
    name = if (locale == Locale.English) data.englishName else data.arabicName,
    icon = data.iconUrl
)

/**
 * A throwable with no message gives an error carrying an empty string.
 */
fun Throwable.toPresentation(): ProfileEditViewState.Error =
    ProfileEditViewState.Error.General(message.orEmpty())
