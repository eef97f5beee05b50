/*
 * Models payload kinds: JSON, or an image or video carrying a type string.
 */
package com.telvifen.network

sealed interface ContentType {
	object Json : ContentType
	data class Image(val type: String) : ContentType
	data class Video(val type: String) : ContentType
}
