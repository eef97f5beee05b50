/*
 * Wraps a Paginator so that repeated paginate calls fetch page after page, collect the unique
 * results and move PagingInfo forward once each page arrives. start must be called first: until
 * then paginationInfo is null, so paginate passes hasMorePages as false and the paginator returns
 * a Single that never emits.
 */
package com.telvifen.merchant.presentation

import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribeOn

internal class PaginationHandlerV2<TInput, TResult>(
    private val paginator: Paginator<TInput, TResult>,
    private val paginationPageSize: Int
) {
    private var paginationInfo: PagingInfo? = null

    private var items: List<TResult> = listOf()

    private fun update(newItems: List<TResult>) {
        // The page advances only after start; hasMorePages stays true only for a full page, e.g.
        // size 20 with 20 items, but not with 15 or 0.
        paginationInfo = paginationInfo?.let {
            it.copy(
                page = it.page + 1,
                hasMorePages = newItems.isNotEmpty() && newItems.size == paginationPageSize
            )
        }
    }

    fun info() = paginationInfo ?: PagingInfo(page = 1, pageSize = 0)

    fun paginate(input: TInput): Single<List<TResult>> {
        val hasMorePages = paginationInfo?.hasMorePages ?: false
        return try {
            // Items are merged before the subscriber gets the result and update runs after it, so
            // inside onSuccess info() still shows the old page.
            paginator.paginate(input, hasMorePages).subscribeOn(ioScheduler).observeOn(computationScheduler)
                .doOnBeforeSuccess { newItems ->
                    items = (items + newItems).distinct()
                }.doOnAfterSuccess { newItems: List<TResult> ->
                    update(newItems)
                }
        } catch (e: Throwable) {
            // Reached only when building the chain throws, not when the Single emits an error.
            singleOfError(Throwable("Could not paginate"))
        }
    }

    fun start(startingPage: Int = 1) {
        items = listOf()
        paginationInfo = PagingInfo(page = startingPage, pageSize = paginationPageSize)
    }

    internal data class PagingInfo(
        val page: Int,
        val pageSize: Int,
        val hasMorePages: Boolean = true,
    )

    fun items() = items
}
