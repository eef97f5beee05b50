// Stand-in for the session-recording SDK's StringBuilder factory
// (com.cyvazo.sdk.wireframe.StringBuilderFactory).
package com.cyvazo.sdk.wireframe

object StringBuilderFactory {
    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)
}
