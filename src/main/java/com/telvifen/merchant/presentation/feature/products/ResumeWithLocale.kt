/*
 * Success callback that resumes a Locale continuation with the locale it receives, ending the
 * coroutine's suspension.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.localepreference.domain.model.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithLocale(private val continuation: Continuation<Locale>) : (Locale) -> Unit {
    override fun invoke(p: Locale) {
        continuation.resume(p)
    }
}
