/*
 * Adds subscribeWithErrorTracking to Reaktive's Completable, Maybe, Single and Observable, each
 * wrapping the library's subscribe so every error is first reported to the given AppTracker and
 * then handed to the caller's optional onError. All callbacks default to null and a null callback
 * is skipped; each call returns the subscription's Disposable for the caller to hold and dispose.
 */
package com.telvifen.merchant.presentation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError

/**
 * Tracking runs before the caller's handler, so the error is recorded even when onError is null
 * and the passed lambda does nothing.
 */
private fun onErrorWithTracking(throwable: Throwable, tracking: AppTracker, onError: (Throwable) -> Unit) {
    tracking.trackError(throwable)
    onError(throwable)
}

/**
 * A Completable carries no value, so only subscription, error and completion are forwarded.
 */
fun Completable.subscribeWithErrorTracking(
    tracking: AppTracker,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Disposable =
    subscribe(
        onSubscribe = { onSubscribe?.invoke(it) },
        onError = { throwable -> onErrorWithTracking(throwable, tracking) { onError?.invoke(throwable) } },
        onComplete = { onComplete?.invoke() },
    )

/**
 * A Maybe ends with exactly one of onSuccess, onComplete or onError; an empty source reaches
 * onComplete.
 */
fun <T> Maybe<T>.subscribeWithErrorTracking(
    tracking: AppTracker,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Disposable =
    subscribe(
        onSubscribe = { onSubscribe?.invoke(it) },
        onError = { throwable -> onErrorWithTracking(throwable, tracking) { onError?.invoke(throwable) } },
        onComplete = { onComplete?.invoke() },
        onSuccess = { onSuccess?.invoke(it) },
    )

/**
 * A Single ends with either onSuccess or the tracked onError.
 */
fun <T> Single<T>.subscribeWithErrorTracking(
    tracking: AppTracker,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Disposable =
    subscribe(
        onSubscribe = { onSubscribe?.invoke(it) },
        onError = { throwable -> onErrorWithTracking(throwable, tracking) { onError?.invoke(throwable) } },
        onSuccess = { onSuccess?.invoke(it) },
    )

/**
 * Only onSubscribe, onNext and onError are passed to subscribe, so no completion callback is
 * offered here.
 */
fun <T : Any> Observable<T>.subscribeWithErrorTracking(
    tracking: AppTracker,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Disposable =
    subscribe(
        onSubscribe = { onSubscribe?.invoke(it) },
        onError = { throwable -> onErrorWithTracking(throwable, tracking) { onError?.invoke(throwable) } },
        onNext = { onNext?.invoke(it) },
    )
