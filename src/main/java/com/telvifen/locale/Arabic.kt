/*
 * Singleton Arabic locale, one of the closed set of Locale subclasses.
 */
package com.telvifen.locale

import com.telvifen.experience.core.Public

@Public
object Arabic : Locale()
