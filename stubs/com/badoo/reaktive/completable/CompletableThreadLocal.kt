// Stand-in for Reaktive's Completable.threadLocal() (package com.badoo.reaktive.completable), gone in Reaktive 2.x.
// An identity: it only mattered for Kotlin/Native's old memory model; on the JVM the source is used as is.
@file:JvmName("CompletableThreadLocalStandInKt")

package com.badoo.reaktive.completable

fun Completable.threadLocal(): Completable = this
