package com.telvifen.merchant.user

/**
 * The state of the user repository
 */
enum class UserState {
    /**
     * observable() can report only these two values, with no intermediate state.
     */
    SET,
    UNSET
}
