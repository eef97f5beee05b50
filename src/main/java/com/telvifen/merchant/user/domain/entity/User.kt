/*
 * Defines the profile a user fills in: name, nationality, work categories, a fixed gender and age
 * bracket, and store details.
 */
package com.telvifen.merchant.user.domain.entity

public interface User {

    public data class Profile(
        val fullName: String,
        val nationality: String,
        val categoriesOfWork: List<String>,
        val gender: Gender,
        val age: Age,
        val hasStore: Boolean,
        val storeName: String
    ) {
        public enum class Gender {
            Male,
            Female
        }

        /**
         * Age is a coarse bracket, not a number.
         */
        public enum class Age {
            Teen,
            Young,
            Adult,
            Senior
        }
    }
}
