/*
 * Holds the immutable UI state of a password reset screen: the reset id and token, the two input
 * fields, button and loading flags, and an optional screen-level error. Each field pairs its text
 * with an error flag. Initial is the blank starting value, with both fields empty and error-free
 * and the button disabled.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword

data class ResetPasswordViewState(
  val id: String,
  val token: String,
  val password: Field.Password,
  val passwordConfirmation: Field.PasswordConfirmation,
  val isConfirmButtonEnabled: Boolean,
  val isLoading: Boolean,
  val error: Error?
) {
  sealed class Field(open val value: String, open val containsError: Boolean) {
    /**
     * containsError is derived rather than passed in: it is true only when errors is non-null and
     * non-empty, so both null and an empty list mean the password is valid.
     */
    data class Password(
      override val value: String,
      val errors: List<Error>?
    ) : Field(
      value = value,
      containsError = !errors.isNullOrEmpty()
    ) {
      enum class Error {
        MinimumLength,
        AlphaNumeric,
        SpecialChars,
      }
    }

    data class PasswordConfirmation(
      override val value: String,
      override val containsError: Boolean
    ) : Field(value, containsError)
  }

  sealed class Error {
    data class General(val message: String) : Error()
    data object InvalidPassword : Error()
  }

  companion object {
    val Initial = ResetPasswordViewState(
      id = "",
      token = "",
      password = Field.Password("", null),
      passwordConfirmation = Field.PasswordConfirmation("", false),
      isConfirmButtonEnabled = false,
      isLoading = false,
      error = null
    )
  }
}
