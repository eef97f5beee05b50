package com.telvifen.merchant.presentation.feature.checkout

/**
 * Runs tryBlock; any Throwable it throws goes to catchBlock instead of to the caller.
 */
internal suspend fun tryCatchSuspend(
    tryBlock: suspend () -> Unit,
    catchBlock: suspend (Throwable) -> Unit,
) {
    try {
        tryBlock()
    } catch (e: Throwable) {
        catchBlock(e)
    }
}
