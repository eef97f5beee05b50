/*
 * Enumerates two auth modes, SIGNUP then LOGIN, in ordinal order.
 */
package com.telvifen.merchant.feature.auth

enum class AuthTab{
    SIGNUP,
    LOGIN,
}
