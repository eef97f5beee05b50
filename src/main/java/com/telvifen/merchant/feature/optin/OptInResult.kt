/*
 * Lists the three opt-in outcomes that decide what the result dialog shows.
 */
package com.telvifen.merchant.feature.optin

enum class OptInResult {
    Success,
    PartiallyVerifiedSuccess,
    Error
}
