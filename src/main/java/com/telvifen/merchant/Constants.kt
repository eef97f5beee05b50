/*
 * String keys for the initial auth screen, phone number and pending deeplink.
 */
package com.telvifen.merchant

const val INITIAL_AUTH_SCREEN_KEY: String = "initialAuthScreen"

const val PHONE_NUMBER_KEY: String = "phoneNumber"

const val PENDING_DEEPLINK_URI_KEY: String = "pendingDeeplink"
