/*
 * Loads a category and its sub-categories by id, maps them to the user's locale, and exposes them
 * through the screen state. prepareCategory raises the loading flag and then, in a coroutine on
 * scope, fetches the category, the sub-categories and the locale, writing all results in one state
 * update. Any throwable from those steps is reported to the tracker and becomes an error state
 * instead. Each update copies state.value, so fields not named keep their previous values.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.badoo.reaktive.single.blockingGet
import com.telvifen.merchant.categories.domain.GetCategoryUseCase
import com.telvifen.merchant.categories.domain.GetSubCategoriesUseCase
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.feature.categories.model.transform
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import kotlinx.coroutines.launch

internal class TopLevelCategoryViewModel(
    private val trackingManager: AppTracker,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val getSubCategoriesUseCase: GetSubCategoriesUseCase,
    private val localeManager: LocaleManager
) : ReaktiveViewModel<TopLevelCategoryScreenState, Unit>(
    initialState = TopLevelCategoryScreenState()
) {

    /**
     * Loads the category and its sub-categories. showLoading is cleared on both success and failure.
     */
    fun prepareCategory(categoryId: String) {

        // Set before the work is launched, so loading shows while the fetches run.
        updateState(
            state.value.copy(
                showLoading = true
            )
        )

        scope.launch {
            try {
                // The fetches run one after another, and a failure in any of them skips the rest
                // and goes to the catch.
                val currentCategory = getCategoryUseCase(categoryId)
                val categories = getSubCategoriesUseCase(categoryId)
                val currentLocale = localeManager.getUserLocale().blockingGet()
                // A null sub-category list becomes an empty list, but a null category leaves
                // currentCategory null.
                updateState(
                    state.value.copy(
                        showLoading = false,
                        subCategories = categories?.map{
                            it.transform(currentLocale)
                        } ?: emptyList(),
                        currentCategory = currentCategory?.transform(currentLocale)
                    )
                )
            } catch (e: Throwable) {
                trackingManager.trackError(
                    cause = e
                )
                // e.message may be null, so showError can stay null after a failure.
                updateState(
                    state.value.copy(
                        showLoading = false,
                        showError = e.message
                    )
                )
            }
        }
    }

}
