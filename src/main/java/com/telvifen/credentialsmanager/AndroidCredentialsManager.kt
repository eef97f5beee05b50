package com.telvifen.credentialsmanager

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.badoo.reaktive.subject.publish.PublishSubject
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.a_2
import com.google.android.gms.common.api.b_2
import com.google.android.gms.common.api.h_2
import d2.c_2
import d2.e_2
import d2.f_2

/**
 * Bridges the credentials client's task callbacks to Reaktive types. The activity is used to
 * launch resolutions and must forward its activity results to onCredentialsResult.
 */
class AndroidCredentialsManager(val activity: Activity) : CredentialsManager {

    companion object {
        /**
         * Request codes are matched in onCredentialsResult, so they must differ from any other
         * request code the host activity uses.
         */
        const val RC_SAVE = 12233344
        const val RC_READ = 12233345
    }

    private val options = f_2.a_2()
        .c()
        .b()

    val credentialsClient: e_2 = c_2.a(activity, options)
    var credentialsSaverPublishSubject: PublishSubject<Unit>? = null
    var credentialsRetrieverPublishSubject: PublishSubject<Pair<String, String>>? = null

    internal fun localPrint(message: String) {
        Log.i(AndroidCredentialsManager::class.simpleName, message)
    }

    /**
     * Results with other request codes are ignored. A null subject means no request is pending, so
     * the result is dropped.
     */
    override fun onCredentialsResult(result: CredentialsResult) {
        when (result.requestCode) {
            RC_SAVE -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    credentialsSaverPublishSubject?.onNext(Unit)
                } else {
                    credentialsSaverPublishSubject?.onError(Throwable("Credential Save Failed"))
                }
            }
            RC_READ -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null data intent or a missing extra falls through to the empty username or
                    // password error.
                    val credential = result.data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    val username = credential?.n()
                    val password = credential?.q()
                    // Both values are required. A partial credential is reported as an error,
                    // never as a half-filled pair.
                    if (username != null && password != null) {
                        credentialsRetrieverPublishSubject?.onNext(Pair(username, password))
                    } else {
                        credentialsRetrieverPublishSubject?.onError(Throwable("Username or Password is empty"))
                    }
                } else {
                    credentialsRetrieverPublishSubject?.onError(Throwable("Credential Read Failed"))
                }
            }
        }
    }

    override fun retrieveCredentials(): Single<Pair<String, String>> {

        // Each call replaces the subject, so a result routed through onCredentialsResult reaches
        // only the most recent retrieve request.
        credentialsRetrieverPublishSubject = PublishSubject()

        return single { emitter ->
            val request: a_2 = a_2.a_3()
                .b(
                    CredentialPickerConfig.a_2()
                        .b(2)
                        .a()
                )
                .d(true)
                .c(false)
                .a()

            // Success needs no user interaction. Resolvable failures continue through the RC_READ
            // round trip below.
            credentialsClient.q(request)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        localPrint("Retrieve successful")

                        val username = task.result.c()?.n()
                        val password = task.result.c()?.q()

                        if (username != null && password != null)
                            emitter.onSuccess(Pair(username, password))
                        else
                            emitter.onError(Throwable("Username or Password is empty"))

                    } else {
                        val exception = task.exception
                        if (exception is h_2) {
                            try {
                                // The subscription below must exist before onCredentialsResult
                                // runs, because a PublishSubject does not replay items emitted
                                // earlier.
                                exception.a(
                                    activity,
                                    RC_READ
                                )

                                // The outcome of the resolution arrives via onCredentialsResult
                                credentialsRetrieverPublishSubject?.subscribe(
                                    onError = {
                                        emitter.onError(Throwable("Resolution failed"))
                                    },
                                    onNext = { (username, password) ->
                                        emitter.onSuccess(Pair(username, password))
                                    }
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                localPrint("Failed to send resolution")
                                localPrint("Save failed")
                                emitter.onError(Throwable("Failed to send resolution"))
                            }
                        } else if (exception is b_2) {
                            // The API was not able to retrieve or save a Credential.
                            // Check exception.getStatusCode() for more information.
                            val statusCode = exception.statusCode
                            // Status 4 is not logged. Every status still ends in the same error.
                            if(statusCode != 4){
                                localPrint("Unexpected status code: $statusCode")
                            }

                            emitter.onError(Throwable("ApiException error"))
                        } else {
                            emitter.onError(Throwable("Retrieval failed"))
                        }
                    }
                }
        }
    }

    override fun saveCredentials(username: String, password: String): Completable {

        // As with retrieval, only the most recent save request receives the result from
        // onCredentialsResult.
        credentialsSaverPublishSubject = PublishSubject()

        return completable { emitter ->
            val credential = Credential.a_2(username)
                .b(password)
                .a()
            credentialsClient.r(
                credential
            ).addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    localPrint("Save successful")
                    emitter.onComplete()
                } else {
                    val exception = task.exception
                    if (exception is h_2) {
                        try {
                            // The outcome arrives later through onCredentialsResult with RC_SAVE.
                            // Any non-OK result code becomes "Resolution failed".
                            exception.a(
                                activity,
                                RC_SAVE
                            )
                            // The outcome of the resolution arrives via onCredentialsResult
                            credentialsSaverPublishSubject?.subscribe(
                                onError = {
                                    emitter.onError(Throwable("Resolution failed"))
                                },
                                onNext = {
                                    emitter.onComplete()
                                }
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            localPrint("Failed to send resolution")
                            localPrint("Save failed")
                            emitter.onError(Throwable("Failed to send resolution"))
                        }
                    } else {
                        localPrint("Save failed - ${task.exception}")
                        emitter.onError(Throwable("Save failed - ${task.exception}"))
                    }
                }
            }
        }
    }
}
