// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): the
// members the app calls. There is no server to fetch from: the config answers from the in-app
// defaults set with setDefaultsAsync, and fetchAndActivate activates nothing new (false).
// Tasks are real, completed play-services Tasks.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /** Every key with a value, as it is answered now. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { ConfigValue(it.value, SOURCE_DEFAULT) }

    /** The value of [key]: its in-app default, else the static empty value. */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        defaults[key]?.let { ConfigValue(it, SOURCE_DEFAULT) } ?: ConfigValue("", SOURCE_STATIC)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Replaces the in-app defaults; values are kept as text, as the app's getters convert them. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { (_, value) ->
            if (value is ByteArray) String(value, Charsets.UTF_8) else value.toString()
        }
        return Tasks.forResult(null)
    }

    /** Nothing can be fetched here, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    private class ConfigValue(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {

        override fun asString(): String = value

        override fun asByteArray(): ByteArray = value.toByteArray(Charsets.UTF_8)

        override fun asLong(): Long = if (source == SOURCE_STATIC) 0L else
            value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

        override fun asDouble(): Double = if (source == SOURCE_STATIC) 0.0 else
            value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

        override fun asBoolean(): Boolean {
            if (source == SOURCE_STATIC) return false
            return when (value.trim().lowercase()) {
                in TRUE_TEXTS -> true
                in FALSE_TEXTS -> false
                else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
            }
        }

        override fun getSource(): Int = source

        override fun toString() = value
    }

    companion object {
        private const val SOURCE_STATIC = 0
        private const val SOURCE_DEFAULT = 1
        private val TRUE_TEXTS = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_TEXTS = setOf("0", "false", "f", "no", "n", "off", "")

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
