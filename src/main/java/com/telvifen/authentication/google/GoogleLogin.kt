/*
 * Runs Google sign-in through an activity result and passes the signed-in user to the
 * authentication use case. execute builds a client that asks for an ID token, email, profile and
 * ID. It returns a Completable that launches the sign-in screen when subscribed. The host must
 * forward activity results to onSocialLoginResult, which pushes a SocialUser or an error into the
 * shared subject. The Completable completes or fails with socialSignIn, or fails on a sign-in
 * error.
 */
package com.telvifen.authentication.google

import android.app.Activity
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.subject.publish.PublishSubject
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.authentication.SocialLogin
import com.telvifen.authentication.SocialLoginResult
import com.telvifen.authentication.model.SocialProvider
import com.telvifen.authentication.model.SocialUser
import com.telvifen.common.authentication.R

class GoogleLogin(private val activity: Activity) : SocialLogin {

    /**
     * Shared between execute and the result callback. It is replaced on every execute, so a late
     * result goes to the newest subscriber.
     */
    private var googlePublishSubject: PublishSubject<SocialUser>? = null


    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.result
            if (account != null) {
                // Reading result from a failed task throws, and any missing account field throws
                // on the non-null assertion. The catch below turns both into an error on the
                // subject.
                googlePublishSubject?.onNext(
                    SocialUser(
                        account.displayName!!, account.email!!, account.id!!,
                        account.idToken!!, SocialProvider.Google
                    )
                )
            } else {
                googlePublishSubject?.onError(Throwable("Null Google account"))
            }
        } catch (e: Exception) {
            googlePublishSubject?.onError(e)
        }
    }

    override fun execute(authenticationUseCase: AuthenticationUseCase): Completable {
        googlePublishSubject = PublishSubject()
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_client_id))
                .requestEmail()
                .requestProfile()
                .requestId()
                .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        // Clears any previously signed-in account before a new sign-in starts.
        mGoogleSignInClient.signOut()
        val signInIntent =
            mGoogleSignInClient.signInIntent
        // The activity is launched in onSubscribe, after the subscription exists, so the result
        // cannot reach the subject before anyone listens; a PublishSubject drops items that have
        // no subscriber.
        return completable { emitter ->
            googlePublishSubject?.subscribe(
                onSubscribe = {
                    activity.startActivityForResult(signInIntent, RC_SIGN_IN)
                },
                onError = {
                    emitter.onError(it)
                },
                onNext = {
                    authenticationUseCase.socialSignIn(it)
                        .subscribe(onError = {emitter.onError(it)}, onComplete = {emitter.onComplete()})
                }
            )
        }
    }

    override fun onSocialLoginResult(result: SocialLoginResult) {
        // Other request codes are ignored, so results for unrelated activities leave the subject
        // untouched.
        when (result.requestCode) {
            RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        }
    }

    companion object {

        const val RC_SIGN_IN = 2304
    }
}
