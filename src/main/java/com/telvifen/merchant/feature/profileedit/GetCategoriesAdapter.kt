/*
 * Loads categories on the given dispatcher: it reads the user's locale first, then converts the
 * children of the use case's result into displayable categories for that locale.
 */
package com.telvifen.merchant.feature.profileedit

import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.feature.profileedit.mapper.toPresentation
import com.telvifen.merchant.feature.profileedit.model.DisplayableCategory
import com.telvifen.merchant.localepreference.domain.LocaleManager
import kotlinx.coroutines.withContext

@Suppress("MaxLineLength")
class GetCategoriesAdapter(
    private val dispatcher: DomainDispatcher,
    private val localeManager: LocaleManager,
    private val getCategoriesUseCase: GetCategoriesUseCase
) {

    suspend operator fun invoke(): List<DisplayableCategory> {
        return withContext(dispatcher) {
            // blockingGet waits on the dispatcher's thread until the locale Single emits, so the
            // mapping below starts only once a locale is known; an error from the Single is thrown
            // here.
            val locale = localeManager.getUserLocale().blockingGet()
            return@withContext getCategoriesUseCase().children.toPresentation(locale)
        }
    }

}
