/*
 * Sends a received FCM token to the repository as a background upload. The work runs on the IO
 * scheduler and its result is delivered on the main scheduler. A failure is written to the log and
 * to Crashlytics, and nothing is done when the upload succeeds.
 */
package com.telvifen.merchant.firebase.messaging

import android.util.Log
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvifen.merchant.firebase.FCMDeviceTokenRepository

class FirebaseTokenPusher(
    private val tokenRepository: FCMDeviceTokenRepository,
    private val crashlytics: FirebaseCrashlytics
) : FirebaseTokenHandler {

    override fun onToken(token: String) {
        // Each call starts its own subscription and drops the returned disposable, so a repeated
        // token is uploaded again, and an error never reaches the caller.
        tokenRepository.pushFCMDeviceToken(token)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                onError = {
                    Log.e("FirebaseTokenPusher", "Error pushing the FCM token", it)
                    crashlytics.log(
                        "Error pushing the FCM token:\n${it.stackTraceToString()}"
                    )
                },
                onComplete = {}
            )
    }
}
