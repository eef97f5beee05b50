// Stand-in for Reaktive's Maybe.threadLocal() (package com.badoo.reaktive.maybe), gone in Reaktive 2.x.
// An identity: it only mattered for Kotlin/Native's old memory model; on the JVM the source is used as is.
@file:JvmName("MaybeThreadLocalStandInKt")

package com.badoo.reaktive.maybe

fun <T> Maybe<T>.threadLocal(): Maybe<T> = this
