/*
 * Holds a username as an immutable value with structural equality.
 */
package com.telvifen.authentication.model

data class Credential(val username: String)
