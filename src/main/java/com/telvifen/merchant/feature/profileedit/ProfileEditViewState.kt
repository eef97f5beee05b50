/*
 * Holds one immutable snapshot of the profile edit screen: a loading flag, an optional error, one
 * Field per form input, whether submit is enabled and whether the close dialog shows. Each Field
 * pairs the current input value with an error flag, and choice fields also carry the options to
 * pick from. Initial gives the starting snapshot.
 */
package com.telvifen.merchant.feature.profileedit

import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.profileedit.model.DisplayableCategory
import com.telvifen.merchant.user.domain.entity.User

data class ProfileEditViewState(
    val isLoading: Boolean,
    val error: Error?,
    val fullName: Field.FullName,
    val nationality: Field.Nationality,
    val categoryOfWork: Field.CategoryOfWork,
    val gender: Field.Gender,
    val age: Field.Age,
    val hasStore: Field.HasStore,
    val storeName: Field.StoreName,
    val isSubmitButtonEnabled: Boolean,
    val showCloseDialog: Boolean
) {
    /**
     * Every subtype overrides both value and containsError, so reading them through a Field
     * reference returns the subtype's own properties. T fixes the type of the value.
     */
    sealed class Field<T>(open val value: T, open val containsError: Boolean = false) {
        data class FullName(override val value: String, override val containsError: Boolean) :
            Field<String>(value, containsError)

        /**
         * Options start empty in Initial; a null value means no country is chosen.
         */
        data class Nationality(
            val options: List<Country>,
            override val value: Country?,
            override val containsError: Boolean
        ) : Field<Country?>(value, containsError)

        /**
         * The value is a list of strings, so several categories can be selected at once, while
         * options hold DisplayableCategory items.
         */
        data class CategoryOfWork(
            val options: List<DisplayableCategory>,
            override val value: List<String>,
            override val containsError: Boolean
        ) : Field<List<String>>(value)

        /**
         * A null value means no gender is selected yet.
         */
        data class Gender(
            val options: List<User.Profile.Gender>,
            override val value: User.Profile.Gender?,
            override val containsError: Boolean
        ) : Field<User.Profile.Gender?>(value, containsError)

        data class Age(
            val options: List<User.Profile.Age>,
            override val value: User.Profile.Age?,
            override val containsError: Boolean
        ) : Field<User.Profile.Age?>(value)

        data class HasStore(override val value: Boolean, override val containsError: Boolean) :
            Field<Boolean>(value)

        data class StoreName(override val value: String, override val containsError: Boolean) :
            Field<String>(value, containsError)
    }

    /**
     * General, the only subtype, carries a message string.
     */
    sealed class Error {
        data class General(val message: String) : Error()
    }

    companion object {
        /**
         * Starts with isLoading true and submit disabled. Gender and age options are filled with
         * all their enum constants in declaration order, while nationality and category options
         * stay empty.
         */
        val Initial: ProfileEditViewState = ProfileEditViewState(
            isLoading = true,
            error = null,
            fullName = Field.FullName(value = "", containsError = false),
            nationality = Field.Nationality(
                options = listOf(),
                value = null,
                containsError = false
            ),
            categoryOfWork = Field.CategoryOfWork(
                options = listOf(),
                value = listOf(),
                containsError = false
            ),
            gender = Field.Gender(
                options = User.Profile.Gender.values().toList(),
                value = null,
                containsError = false
            ),
            age = Field.Age(
                options = User.Profile.Age.values().toList(),
                value = null,
                containsError = false
            ),
            hasStore = Field.HasStore(value = false, containsError = false),
            storeName = Field.StoreName(value = "", containsError = false),
            isSubmitButtonEnabled = false,
            showCloseDialog = false
        )
    }
}
