/*
 * Error callback that ignores the Throwable and resumes a nullable Locale continuation with null
 * instead of throwing.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.localepreference.domain.model.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithNullLocale(private val cont: Continuation<Locale?>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        cont.resume(null)
    }
}
