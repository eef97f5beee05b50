/*
 * Singleton Currency that passes the same string to all four constructor parameters.
 */
package com.telvifen.country.model

object CTM : Currency("CTM", "CTM", "CTM", "CTM")
