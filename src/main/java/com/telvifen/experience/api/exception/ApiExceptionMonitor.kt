/*
 * Declares a callback that receives an ApiException through onException.
 */
package com.telvifen.experience.api.exception

import com.telvifen.experience.data.exception.ApiException

interface ApiExceptionMonitor {
    fun onException(cause: ApiException)
}
