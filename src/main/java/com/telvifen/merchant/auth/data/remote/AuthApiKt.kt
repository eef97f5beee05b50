/*
 * Holds the relative endpoint paths for login, registration, phone-number verification and
 * password reset, all written without a leading slash.
 */
package com.telvifen.merchant.auth.data.remote

private const val LOGIN_PATH = "api/users/login"
private const val REGISTER_PATH = "api/users/register"
private const val VERIFY_PHONE_NUMBER_PATH = "api/users/phone-number/verify"
private const val SEND_PHONE_NUMBER_VERIFICATION_CODE_PATH = "api/users/phone-number"
private const val RESET_PASSWORD_PATH = "api/auth/resetPassword"
private const val FORGOT_PASSWORD_PATH = "api/auth/forgotPassword"
