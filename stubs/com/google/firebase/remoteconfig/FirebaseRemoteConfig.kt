// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): the
// members the app calls. There is no server to fetch from: fetchAndActivate activates the values
// "published" in the properties file that the system property remoteConfig names (key=value
// lines), where one is named, else nothing new (false); keys without one answer from the in-app
// defaults set with setDefaultsAsync.
// Tasks are real, completed play-services Tasks.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /** Every key with a value, as it is answered now. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { ConfigValue(it.value, SOURCE_DEFAULT) } + activated.mapValues { ConfigValue(it.value, SOURCE_REMOTE) }

    /** The value of [key]: the activated one, else its in-app default, else the static empty value. */
    fun getValue(key: String): FirebaseRemoteConfigValue =
        activated[key]?.let { ConfigValue(it, SOURCE_REMOTE) } ?: defaults[key]?.let { ConfigValue(it, SOURCE_DEFAULT) } ?: ConfigValue("", SOURCE_STATIC)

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

    /** Activates the values of the file that -DremoteConfig names; true when there is one. */
    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty("remoteConfig") ?: return Tasks.forResult(false)
        val published = java.util.Properties().apply { java.io.File(file).reader().use { load(it) } }
        activated = published.stringPropertyNames().associateWith { published.getProperty(it) }
        return Tasks.forResult(true)
    }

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
        private const val SOURCE_REMOTE = 2
        private val TRUE_TEXTS = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_TEXTS = setOf("0", "false", "f", "no", "n", "off", "")

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
