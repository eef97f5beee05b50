package com.telvifen.merchant.feature.phonenumberverification

private fun List<PhoneNumberVerificationViewState.Digit>.toVerificationCode() = joinToString("") { it.value }

/**
 * Replaces only the digit at digitIndex; an index outside the list changes nothing.
 */
private fun List<PhoneNumberVerificationViewState.Digit>.withUpdatedDigit(digitIndex: Int, newValue: String) =
    mapIndexed { index, digit ->
        if (index == digitIndex) {
            digit.copy(value = newValue)
        } else {
            digit
        }
    }
