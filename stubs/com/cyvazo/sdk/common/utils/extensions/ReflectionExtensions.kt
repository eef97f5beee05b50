// Stand-in for the session-recording SDK's reflection helpers
// (com.cyvazo.sdk.common.utils.extensions.get / toKClass), as SmartlookModifier calls them.
@file:JvmName("ReflectionExtensionsKt")

package com.cyvazo.sdk.common.utils.extensions

import kotlin.reflect.KClass

/**
 * The value of the field [name] of this object, declared in its class or a superclass, whatever
 * its visibility; throws NoSuchFieldException when no class in the chain declares it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.get(name: String): T? {
    var type: Class<*>? = this.javaClass
    while (type != null) {
        val field = type.declaredFields.firstOrNull { it.name == name }
        if (field != null) {
            field.isAccessible = true
            return field.get(this) as T?
        }
        type = type.superclass
    }
    throw NoSuchFieldException("${javaClass.name}.$name")
}

/** The class named by this string; a class that is not on the class path gives [MissingClass]. */
fun String.toKClass(): KClass<*> =
    try {
        Class.forName(this).kotlin
    } catch (e: ClassNotFoundException) {
        MissingClass::class
    } catch (e: LinkageError) {
        MissingClass::class
    }

/** Stands for a class that could not be found; no object is ever of this class. */
class MissingClass private constructor()
