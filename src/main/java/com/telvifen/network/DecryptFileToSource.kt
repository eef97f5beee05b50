package com.telvifen.network

import io.ktor.utils.io.core.Input
import io.ktor.utils.io.streams.asInput
import java.io.File
import java.io.InputStream

/**
 * Opens the picked file for a multipart upload. The uri is the local path the media picker hands
 * on (content is copied to the cache first), read as it is, like [FileReader] does.
 */
fun decryptFileToSource(uri: String): InputStream = File(uri).inputStream()

/**
 * The stream as the input a form part reads, buffered; the form closes it once sent.
 */
fun InputStream.buffer(): Input = buffered().asInput()
