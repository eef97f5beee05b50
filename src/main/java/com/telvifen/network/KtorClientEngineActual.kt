/*
 * Builds a Ktor HTTP client engine through the Android engine factory.
 */
package com.telvifen.network

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

fun provideKtorClientEngine(): HttpClientEngine{
    return Android.create()
}
