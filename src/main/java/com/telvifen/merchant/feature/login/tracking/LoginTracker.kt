/*
 * Extension functions on AppTracker for login screen analytics, each sending one fixed Event per
 * user action or screen view; login errors go through the shared string-based error tracker.
 */
package com.telvifen.merchant.feature.login.tracking

import com.telvifen.merchant.feature.login.LoginViewState
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError

fun AppTracker.trackLoginWithPhoneNumberClick() =
    trackEvent(Event.LOGIN_LOGIN_WITH_PHONE_NUMBER_CLICK)

fun AppTracker.trackLoginWithEmailClick() =
    trackEvent(Event.LOGIN_LOGIN_WITH_EMAIL_CLICK)

fun AppTracker.trackLoginWithGoogleClick() =
    trackEvent(Event.LOGIN_LOGIN_WITH_GOOGLE_CLICK)

fun AppTracker.trackScreenView() =
    trackEvent(Event.LOGIN_SCREEN_VIEW)

fun AppTracker.trackLoginClick() =
    trackEvent(Event.LOGIN_LOGIN_CLICK)

fun AppTracker.trackForgotPasswordClick() =
    trackEvent(Event.LOGIN_FORGOT_PASSWORD_CLICK)

/**
 * Resolves to the imported string overload by parameter type, so the error is reported by its
 * toString form.
 */
fun AppTracker.trackError(error: LoginViewState.Error) =
    trackError(error.toString())
