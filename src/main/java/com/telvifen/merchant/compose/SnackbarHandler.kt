/*
 * Runs snackbar requests from non-suspending callers on the given coroutine scope, one at a time
 * under a mutex. The observable type therefore always matches the message the host state is
 * currently showing.
 */
package com.telvifen.merchant.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnackbarHandler(
    private val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
) {
    /**
     * Compose state, so composables that read type recompose when it changes; it stays None
     * whenever nothing is showing.
     */
    private val typeState = mutableStateOf(SnackbarType.None)
    val type: SnackbarType
        get() = typeState.value

    private val mutex = Mutex()

    private fun setType(type: SnackbarType) {
        typeState.value = type
    }

    // Shows one snackbar at a time; the type is reset once it is dismissed.
    private suspend fun showSnackbar(type: SnackbarType, message: String) {
        mutex.withLock {
            setType(type)
            try {
                snackbarHostState.showSnackbar(message)
            } finally {
                // The reset is in finally so that it also happens if the coroutine is cancelled
                // while the snackbar is visible.
                setType(SnackbarType.None)
            }
        }
    }

    fun showErrorSnackbar(message: String) {
        // Returns at once; the launched coroutine waits on the mutex behind any snackbar already
        // showing.
        coroutineScope.launch {
            showSnackbar(SnackbarType.Error, message)
        }
    }

    fun showSuccessSnackbar(message: String) {
        coroutineScope.launch {
            showSnackbar(SnackbarType.Success, message)
        }
    }
}
