/*
 * Presenter for the all-categories screen. It turns view events into state updates and tracking
 * calls. onEvent sends each AllCategoriesViewEvent to a handler. Init starts a coroutine on the
 * handler's scope that loads the current country and then the category tree. The other handlers
 * read state.value and hand AppTracker the category list currently held in state. Every update
 * writes a copy of state.value through updateState, so whatever list init loaded is what later
 * tracking calls receive.
 */
package com.telvifen.merchant.presentation.feature.allcategories

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.countries.domain.shortAbbreviation
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.allcategories.model.transform
import com.telvifen.merchant.presentation.feature.allcategories.tracking.trackCategorySelected
import com.telvifen.merchant.presentation.feature.allcategories.tracking.trackExpandedCategory
import com.telvifen.merchant.presentation.feature.allcategories.tracking.trackExploreCategorySelected
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.utils.LocaleTools

import kotlinx.coroutines.launch

class AllCategoriesPresenter(
    private val getCategories: GetCategoriesUseCase,
    private val getSelectedCountry: GetCurrentCountryUseCase,
    private val trackingManager: AppTracker
) : StateHandler<AllCategoriesScreenState, AllCategoriesViewEvent>(
    AllCategoriesScreenState.initial
),
    EventHandler<AllCategoriesViewEvent> {

    /**
     * Tracks the selection at level 1 before storing the category as selected, so the tracker sees
     * the state as it was before the change.
     */
    private fun onCategorySelected(category: DisplayableCategory) {
        trackingManager.trackCategorySelected(category.id, 1, state.value.categories)
        updateState(state.value.copy(selectedCategory = category))
    }

    /**
     * Only tracks; the state is left unchanged.
     */
    private fun onExploreCategorySelected(categoryId: String, level: Int) {
        trackingManager.trackExploreCategorySelected(categoryId, state.value.categories, level)
    }

    /**
     * Toggles a header's key. A key already present is removed without tracking. A missing key is
     * tracked and added with true. The copy keeps insertion order, so {a=true} with "b" gives
     * {a=true, b=true}, and "a" again then gives {b=true}.
     */
    private fun onSubCategoryHeaderSelected(subCategoryId: String) {
        val expandedCategories = LinkedHashMap(state.value.expandedCategories).apply {
            if (containsKey(subCategoryId)) {
                remove(subCategoryId)
            } else {
                trackingManager.trackExpandedCategory(subCategoryId, state.value.categories)
                put(subCategoryId, true)
            }
        }
        updateState(state.value.copy(expandedCategories = expandedCategories))
    }

    /**
     * Shows loading at once, then fetches the country and the categories in turn. The country
     * lookup has its own try, so if it fails, countryAbbreviation becomes null and the categories
     * still load.
     */
    fun init(
        selectedCategory: DisplayableCategory?,
        expandedCategories: Map<String, Boolean>
    ) {
        trackingManager.trackEvent(Event.COMMERCIAL_CATEGORIES_TAB_VIEW)
        updateState(state.value.copy(showLoading = true))
        scope.launch {
            try {
                val selectedCountry = getSelectedCountry()
                updateState(state.value.copy(countryAbbreviation = selectedCountry.shortAbbreviation()))
            } catch (e: Throwable) {
                updateState(state.value.copy(countryAbbreviation = null))
            }
            try {
                // The tree's children are transformed with the current locale. An empty result
                // stops loading and returns early, leaving categories and selection untouched and
                // showing no error.
                getCategories().let { categoriesTree ->
                    val children = categoriesTree.children.transform(locale = LocaleTools.locale)
                    if (children.isEmpty()) {
                        updateState(state.value.copy(showLoading = false))
                        return@launch
                    }
                    // When the caller passed no selection, the first child is selected; first()
                    // cannot throw here because the empty case has already returned. The passed
                    // expanded map replaces the current one.
                    val displayableTree = state.value.copy(
                        showLoading = false,
                        categories = children,
                        selectedCategory = selectedCategory ?: children.first(),
                        expandedCategories = expandedCategories
                    )
                    updateState(displayableTree)
                }
            } catch (throwable: Throwable) {
                // Any failure in fetching or transforming the categories is tracked. Its message,
                // which may be null, becomes the error, and loading stops.
                trackingManager.trackError(throwable)
                updateState(
                    state.value.copy(
                        showError = throwable.message,
                        showLoading = false
                    )
                )
            }
        }
    }


    /**
     * The two onCategorySelected overloads differ: the one taking a DisplayableCategory also
     * stores the selection, while the one taking an id and level only tracks.
     */
    override fun onEvent(event: AllCategoriesViewEvent) {
        when (event) {
            is AllCategoriesViewEvent.Init -> init(
                selectedCategory = event.selectedCategory,
                expandedCategories = event.expandedCategories
            )

            is AllCategoriesViewEvent.CategorySelected -> {
                onCategorySelected(category = event.category)
            }

            is AllCategoriesViewEvent.CategorySelectedWithLevel -> {
                onCategorySelected(categoryId = event.categoryId, level = event.level)
            }

            is AllCategoriesViewEvent.ExploreCategorySelected -> onExploreCategorySelected(
                event.categoryId, event.level
            )

            is AllCategoriesViewEvent.SubCategoryHeaderSelected -> onSubCategoryHeaderSelected(
                event.subCategoryId
            )
        }
    }

    /**
     * Tracks a selection by id and level without changing the state.
     */
    private fun onCategorySelected(categoryId: String, level: Int) {
        trackingManager.trackCategorySelected(
            categoryId = categoryId,
            level = level,
            categories = state.value.categories
        )
    }
}
