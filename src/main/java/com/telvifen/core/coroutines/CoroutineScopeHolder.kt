package com.telvifen.core.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Extend any class you want to create a coroutine scope on from this class.
 *
 * Example usage:
 *
 * ```
 * class MyClass : CoroutineScopeHolder() {
 *
 *   fun main()  = scope.launch {
 *                   val result = fetchData()
 *                 }
 * }
 * ```
 * The [scope] property must be assigned before it is accessed.
 */
abstract class CoroutineScopeHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so assign it
     * first.
     */
    lateinit var scope: CoroutineScope
}
