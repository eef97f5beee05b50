// Stand-in for Reaktive's RxJava 3 interop (com.badoo.reaktive.rxjavainterop.asRxJava3Observable),
// which is not served: a Reaktive Observable seen as an RxJava 3 Observable. Each RxJava
// subscription subscribes to the Reaktive source, and disposing it disposes that subscription.
@file:JvmName("RxJava3ObservableStandInKt")

package com.badoo.reaktive.rxjavainterop

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableObserver

fun <T : Any> Observable<T>.asRxJava3Observable(): io.reactivex.rxjava3.core.Observable<T> =
    io.reactivex.rxjava3.core.Observable.create { emitter ->
        subscribe(
            object : ObservableObserver<T> {
                override fun onSubscribe(disposable: Disposable) {
                    emitter.setCancellable(disposable::dispose)
                }

                override fun onNext(value: T) {
                    emitter.onNext(value)
                }

                override fun onError(error: Throwable) {
                    emitter.onError(error)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }
            }
        )
    }
