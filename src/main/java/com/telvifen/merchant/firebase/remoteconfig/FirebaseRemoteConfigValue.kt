package com.telvifen.merchant.firebase.remoteconfig

/**
 * Firebase's value read through the app's RemoteConfigValue. Firebase numbers its sources
 * 0 static, 1 default, 2 remote, the order of ValueSource.
 */
class FirebaseRemoteConfigValue(
	private val value: com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
) : RemoteConfigValue {

	override fun getSource(): ValueSource = ValueSource.entries[value.source]

	override fun asByteArray(): ByteArray = value.asByteArray()

	override fun asBoolean(): Boolean = value.asBoolean()

	override fun asDouble(): Double = value.asDouble()

	override fun asLong(): Long = value.asLong()

	override fun asString(): String = value.asString()
}
