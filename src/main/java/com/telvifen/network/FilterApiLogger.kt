/*
 * Wraps another ApiLogger, masking password values in messages; errors pass through unchanged.
 */
package com.telvifen.network

class FilterApiLogger(
	private val apiLogger: ApiLogger
) : ApiLogger {
	override fun log(message: String) {
		apiLogger.log(message.filter())
	}

	override fun error(cause: Throwable) {
		apiLogger.error(cause)
	}
}
