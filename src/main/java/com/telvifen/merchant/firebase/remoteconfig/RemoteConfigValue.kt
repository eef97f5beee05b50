package com.telvifen.merchant.firebase.remoteconfig

/**
 * Typed view over one config value. The as* methods read the same value in different forms.
 */
interface RemoteConfigValue {

	/**
	 * Gets the source of this value.
	 */
	fun getSource(): ValueSource

	/**
	 * Gets the value as a byte array.
	 */
	fun asByteArray(): ByteArray

	/**
	 * Gets the value as a boolean.
	 */
	fun asBoolean(): Boolean

	/**
	 * Gets the value as a double.
	 */
	fun asDouble(): Double

	/**
	 * Gets the value as a long.
	 */
	fun asLong(): Long

	/**
	 * Gets the value as a string.
	 */
	fun asString(): String
}
