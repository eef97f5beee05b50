/*
 * Converts between Credential and its cache form, copying only the username each way.
 */
package com.telvifen.authentication.cache

import com.telvifen.authentication.cache.model.SerializableCredential
import com.telvifen.authentication.model.Credential

fun Credential.toCache() = SerializableCredential(username)

fun SerializableCredential.toCredential() = Credential(username)
