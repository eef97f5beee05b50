/*
 * Names the password rule failures that PasswordErrors looks up when coloring its rule rows.
 */
package com.telvifen.merchant.compose.auth

enum class PasswordError {
    Empty,
    MinimumLength,
    AlphaNumeric,
    SpecialChars,
}
