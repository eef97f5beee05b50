/*
 * Holds the JSON settings shared by disk cache encoding and decoding.
 */
@file:JvmName("DiskCacheKt")

package com.telvifen.experience.cache.disk

import kotlinx.serialization.json.Json

internal val jsonParser: Json = Json { encodeDefaults = true; ignoreUnknownKeys = true; isLenient = true }
