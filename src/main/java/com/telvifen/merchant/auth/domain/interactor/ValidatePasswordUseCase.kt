/*
 * Checks a password against three rules and returns one Error for each rule it breaks, so an empty
 * list means the password is acceptable.
 */
package com.telvifen.merchant.auth.domain.interactor

class ValidatePasswordUseCase {
    operator fun invoke(password: String): List<Error> {
        // All three checks run independently. For example, "abc" is shorter than MIN_LENGTH (3 <
        // 8) and has no uppercase letter or digit, so it yields all three errors.
        return buildList<Error> {
            if (password.length < MIN_LENGTH) {
                add(Error.MinimumLength)
            }

            if (password.containsAlphaNumeric().not()) {
                add(Error.AlphaNumeric)
            }

            if (password.containsSpecialChars().not()) {
                add(Error.SpecialChars)
            }
        }
    }

    sealed interface Error {
        object MinimumLength : Error
        object AlphaNumeric : Error
        object SpecialChars : Error
    }
}
