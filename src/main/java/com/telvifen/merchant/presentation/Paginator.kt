/*
 * Gates each page request: invoke runs only while more pages are expected, and otherwise the
 * returned Single never emits.
 */
package com.telvifen.merchant.presentation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOfNever

abstract class Paginator<TInput, TResult> {
    fun paginate(input: TInput, hasMorePages: Boolean): Single<List<TResult>> =
        if (hasMorePages) invoke(input) else singleOfNever()

    abstract operator fun invoke(input: TInput): Single<List<TResult>>
}
