// Stand-in for the session-recording SDK's property bag (com.cyvazo.android.core.api.model.Properties):
// string properties kept in memory.
package com.cyvazo.android.core.api.model

class Properties {

    private val values = LinkedHashMap<String, String>()

    fun putString(name: String, value: String): Properties = apply {
        synchronized(values) { values[name] = value }
    }

    override fun toString() = synchronized(values) { values.toString() }
}
