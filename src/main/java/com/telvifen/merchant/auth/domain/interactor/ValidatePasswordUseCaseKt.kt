package com.telvifen.merchant.auth.domain.interactor

/**
 * The limit is inclusive, so an 8-character password meets the length rule.
 */
internal const val MIN_LENGTH = 8
/**
 * Any one of these characters satisfies the special-character half of that rule.
 */
private const val SPECIAL_CHARS = "!“#$%&‘()*+,-./:;<=>?@[\\]^_`{|}~"

// True when the string has both a lowercase and an uppercase letter.
internal fun String.containsAlphaNumeric() =
    any { it.isLowerCase() } && any { it.isUpperCase() }

// True when the string has both a special character and a digit.
internal fun String.containsSpecialChars() =
    any { it in SPECIAL_CHARS } && any { it.isDigit() }
