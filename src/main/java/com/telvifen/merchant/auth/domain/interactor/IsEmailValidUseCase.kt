/*
 * Returns whether the email string matches EmailRegex, using its infix matches call.
 */
package com.telvifen.merchant.auth.domain.interactor

class IsEmailValidUseCase {
    operator fun invoke(email: String) = EmailRegex matches email
}
