/*
 * Sealed base, so a when over Locale can list every subclass.
 */
package com.telvifen.locale

import com.telvifen.experience.core.Public

@Public
sealed class Locale
