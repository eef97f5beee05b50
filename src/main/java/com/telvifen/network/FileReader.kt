/*
 * Loads a whole file into memory, treating the string as a filesystem path.
 */
package com.telvifen.network

import java.io.File

object FileReader {

	fun readBytes(uri: String): ByteArray {
		return File(uri).readBytes()
	}

}
