/*
 * Starts the app's main feature by running the Firebase token initializer once `initialize` is
 * called.
 */
package com.telvifen.merchant.presentation.feature.main

import com.telvifen.merchant.firebase.messaging.FirebaseTokenInitializer

class MainInitializer(private val firebaseTokenInitializer: FirebaseTokenInitializer) {
    fun initialize() {
        firebaseTokenInitializer.initialize()
    }
}
