package com.telvifen.merchant.firebase.remoteconfig

/** Enum class representing the source of the remote config value.*/
enum class ValueSource {

	/**
	 * Ordinals follow declaration order: Static is 0, Default is 1, Remote is 2.
	 */
	Static,

	Default,

	Remote
}
