/*
 * Wraps the Google Play Services credentials client so an Android activity can save and fetch a
 * username and password as Reaktive Completable and Single streams. Each save or retrieve call
 * creates a fresh publish subject, stores it in a field, and returns a stream that starts the
 * client request when subscribed. If the client asks for a user-facing resolution, the stream
 * launches it with a request code and waits on that subject. The hosting activity must forward its
 * activity results to onCredentialsResult, which matches the request code and pushes success or an
 * error into the stored subject. Only the latest subject of each kind is kept, so a newer call
 * redirects where results go.
 */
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
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException

class AndroidCredentialsManager(val activity: Activity) : CredentialsManager {

    companion object {
        /**
         * These request codes tag the resolution launches so onCredentialsResult can tell a save
         * result from a read result; results with any other request code are ignored there.
         */
        const val RC_SAVE = 12233344
        const val RC_READ = 12233345
    }

    private val options = CredentialsOptions.Builder()
        .forceEnableSaveDialog()
        .build()

    /**
     * The client is built once per manager from the activity and the options above, and both save
     * and retrieve share it.
     */
    val credentialsClient: CredentialsClient = Credentials.getClient(activity, options)
    /**
     * Null until the first saveCredentials or retrieveCredentials call; onCredentialsResult uses
     * safe calls, so a result that arrives before then is dropped.
     */
    var credentialsSaverPublishSubject: PublishSubject<Unit>? = null
    var credentialsRetrieverPublishSubject: PublishSubject<Pair<String, String>>? = null

    internal fun localPrint(message: String) {
        Log.i(AndroidCredentialsManager::class.simpleName, message)
    }

    /**
     * For RC_SAVE, RESULT_OK emits Unit and any other result code emits an error. For RC_READ, for
     * example, RESULT_CANCELED leads to onError with "Credential Read Failed".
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
                    // The credential is read from the result intent under this extra key; missing
                    // data, a missing credential, or a null id or password all end in the
                    // "Username or Password is empty" error.
                    val credential = result.data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    val username = credential?.id
                    val password = credential?.password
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

        // The subject is created and stored when the method is called, not when the Single is
        // subscribed, so calling retrieveCredentials again before subscribing redirects read
        // results to the newer subject.
        val retrieverSubject = PublishSubject<Pair<String, String>>()
        credentialsRetrieverPublishSubject = retrieverSubject

        // The request is built and sent on each subscription, so subscribing twice sends two
        // requests.
        return single { emitter ->
            val request: CredentialRequest = CredentialRequest.Builder()
                .setCredentialPickerConfig(
                    CredentialPickerConfig.Builder()
                        .setPrompt(2)
                        .build()
                )
                .setPasswordLoginSupported(true)
                .setIdTokenRequested(false)
                .build()

            // On success the pair is emitted at once; on failure the exception type decides
            // between launching a resolution, reporting an ApiException, or a generic error.
            credentialsClient.request(request)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        localPrint("Retrieve successful")

                        val username = task.result.credential?.id
                        val password = task.result.credential?.password

                        if (username != null && password != null)
                            emitter.onSuccess(Pair(username, password))
                        else
                            emitter.onError(Throwable("Username or Password is empty"))

                    } else {
                        val exception = task.exception
                        if (exception is ResolvableApiException) {
                            try {
                                // The resolution result reaches this emitter only if the activity
                                // passes its RC_READ result to onCredentialsResult. Any error from
                                // the subject is replaced by the generic "Resolution failed"
                                // message.
                                exception.startResolutionForResult(
                                    activity,
                                    RC_READ
                                )

                                // The outcome of the resolution arrives via onCredentialsResult
                                retrieverSubject.subscribe(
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
                        } else if (exception is ApiException) {
                            // The API was not able to retrieve or save a Credential.
                            // Check exception.getStatusCode() for more information.
                            val statusCode = exception.statusCode
                            // Status code 4 is not logged, and every other code is. In every case
                            // an ApiException produces the same generic error.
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

        // As in retrieveCredentials, this subject is bound at call time, and the field is
        // overwritten by each later save call.
        val saverSubject = PublishSubject<Unit>()
        credentialsSaverPublishSubject = saverSubject

        return completable { emitter ->
            val credential = Credential.Builder(username)
                .setPassword(password)
                .build()
            // A direct success completes at once. A resolvable failure launches a resolution under
            // RC_SAVE, and the result from onCredentialsResult completes or fails the stream.
            credentialsClient.save(
                credential
            ).addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    localPrint("Save successful")
                    emitter.onComplete()
                } else {
                    val exception = task.exception
                    if (exception is ResolvableApiException) {
                        try {
                            exception.startResolutionForResult(
                                activity,
                                RC_SAVE
                            )
                            // The outcome of the resolution arrives via onCredentialsResult
                            saverSubject.subscribe(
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
                        // Non-resolvable failures put the exception's string form into the
                        // message; if there is no exception, the message reads "null".
                        localPrint("Save failed - ${task.exception}")
                        emitter.onError(Throwable("Save failed - ${task.exception}"))
                    }
                }
            }
        }
    }
}
