package com.telvifen.authentication

import android.content.Intent

/**
 * An activity result handed on to the social login that started it.
 */
data class SocialLoginResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
