// Import-only shim for kotlinx.serialization: the app imports kotlinx.serialization.json.content,
// which is a member of JsonPrimitive, not a top-level declaration. This extension makes the import
// resolve; reads still bind to the member, to which it delegates.
@file:JvmName("JsonPrimitiveContentStandInKt")
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package kotlinx.serialization.json

val JsonPrimitive.content: String
    get() = this.content
