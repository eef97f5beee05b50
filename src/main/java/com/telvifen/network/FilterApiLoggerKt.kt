@file:JvmName("FilterApiLoggerKt")

package com.telvifen.network

/**
 * If compiling fails, regex is null and filter returns text unchanged.
 */
private val regex by lazy {
	try {
		Regex("""(?<key>"password")\s*:\s*"(?<value>[^"]*)"""")
	} catch (e: Throwable) {
		null
	}
}

private const val PASSWORD_MASK = "********"

// Replaces the values of "password" fields with a mask.
internal fun String.filter(): String {
	var result = this
	regex?.findAll(this)
		?.mapNotNull { matchResult -> matchResult.groups.last()?.range }
		?.toList()
		// Replace from the end so earlier ranges stay valid after the length changes
		?.asReversed()
		?.forEach { range -> result = result.replaceRange(range, PASSWORD_MASK) }
	return result
}
