/*
 * Returns the current klock DateTime from an instance that callers hold.
 */
package com.telvifen.network

import com.soywiz.klock.DateTime

class DateProvider {

	fun now(): DateTime {
		return DateTime.now()
	}
}
