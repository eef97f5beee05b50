/*
 * Singleton English locale, another member of the sealed Locale hierarchy.
 */
package com.telvifen.locale

import com.telvifen.experience.core.Public

@Public
object English : Locale()
