package com.telvifen.credentialsmanager

import android.content.Intent

/**
 * An activity result handed on to the credentials request that started it.
 */
public data class CredentialsResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
