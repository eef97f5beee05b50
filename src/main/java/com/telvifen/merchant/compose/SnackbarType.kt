/*
 * Kinds of snackbar; None means no snackbar is showing.
 */
package com.telvifen.merchant.compose

enum class SnackbarType {
    None,
    Success,
    Error,
}
