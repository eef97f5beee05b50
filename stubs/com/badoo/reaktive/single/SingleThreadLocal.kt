// Stand-in for Reaktive's Single.threadLocal() (package com.badoo.reaktive.single), gone in Reaktive 2.x.
// An identity: it only mattered for Kotlin/Native's old memory model; on the JVM the source is used as is.
@file:JvmName("SingleThreadLocalStandInKt")

package com.badoo.reaktive.single

fun <T> Single<T>.threadLocal(): Single<T> = this
