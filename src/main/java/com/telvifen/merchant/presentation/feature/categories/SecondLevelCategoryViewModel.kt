/*
 * Holds the state of a screen showing a second level category with its selected third and fourth
 * level children, plus the chosen sort and filter. prepareScreenState loads the category tree and
 * the user locale in a coroutine on scope. It resolves the three levels through stripCategories
 * and writes them into the state, or on failure tracks the error and stores its message. onEvent
 * routes each UI event to a handler that copies the current state with only the selected fields
 * changed.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.badoo.reaktive.single.blockingGet
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.categories.model.transform
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import kotlinx.coroutines.launch

class SecondLevelCategoryViewModel(
    private val trackingManager: AppTracker,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val localeManager: LocaleManager,
    private val stringProvider: CategoriesStringProvider
) : ReaktiveViewModel<SecondLevelCategoryScreenState, Unit>(SecondLevelCategoryScreenState.Initial) {

    /**
     * Thrown by stripCategories when a required node lookup returns null; its message is what
     * prepareScreenState stores in showError.
     */
    object NodeNotFoundException : Exception("Error finding the products")

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnThirdLevelCategorySelected -> onThirdLevelCategorySelected(event.category)
            is Event.OnFourthLevelCategorySelected -> onFourthLevelCategorySelected(event.category)
            is Event.OnSortSelected -> onSortSelected(event.sort)
            is Event.OnFilterSelected -> onFilterSelected(event.filter)
        }
    }

    fun prepareScreenState(
        secondLevelCategoryId: String?,
        thirdLevelCategoryId: String?
    ) {
        // The second level id wins when both ids are given. If both are null, requireNotNull
        // throws IllegalArgumentException here, before any coroutine starts. Example: (null, "x")
        // gives categoryId "x" and isThirdLevelCategory true.
        val categoryId: String = requireNotNull(
            secondLevelCategoryId ?: thirdLevelCategoryId
        )
        // True only when a third level id is passed without a second level id.
        val isThirdLevelCategory = secondLevelCategoryId == null && thirdLevelCategoryId != null

        // Loading is shown before the lookups, and both the success and the failure branch set
        // showLoading back to false.
        scope.launch {
            updateState(
                state.value.copy(showLoading = true)
            )

            try {
                val root: TreeNode<Category> = getCategoriesUseCase()
                // blockingGet waits inside this coroutine for the locale Single to produce its
                // value.
                val locale: Locale = localeManager.getUserLocale().blockingGet()
                val categories = root.stripCategories(
                    target = categoryId,
                    isThird = isThirdLevelCategory,
                    locale = locale
                )
                updateState(
                    state.value.copy(
                        showLoading = false,
                        secondLevelCategory = categories.first,
                        thirdLevelSelectedCategory = categories.second,
                        fourthLevelSelectedCategory = categories.third
                    )
                )
            } catch (error: Throwable) {
                // Catches any Throwable from the use case, the locale lookup or stripCategories,
                // so failures end up in state rather than escaping the coroutine.
                trackingManager.trackError(error)
                updateState(
                    state.value.copy(
                        showLoading = false,
                        showError = error.message
                    )
                )
            }
        }
    }

    private fun onFourthLevelCategorySelected(category: DisplayableCategory) {
        updateState(
            state.value.copy(
                fourthLevelSelectedCategory = category
            )
        )
    }

    private fun onFilterSelected(filter: ProductFilter) {
        updateState(
            state.value.copy(
                filter = filter
            )
        )
    }

    private fun onSortSelected(sort: SearchSorting) {
        updateState(
            state.value.copy(
                sort = sort
            )
        )
    }

    /**
     * Picking a third level category also resets the fourth level selection to its first child;
     * first() throws NoSuchElementException if that list is empty.
     */
    private fun onThirdLevelCategorySelected(category: DisplayableCategory) {
        updateState(
            state.value.copy(
                thirdLevelSelectedCategory = category,
                fourthLevelSelectedCategory = category.subCategories.first()
            )
        )
    }

    // Resolves the second, third and fourth level categories for the target id; when the target is a
    // third level category its parent becomes the second level, otherwise the first children are used.
    @Throws(NodeNotFoundException::class)
    private fun TreeNode<Category>.stripCategories(
        target: String,
        isThird: Boolean,
        locale: Locale
    ): Triple<DisplayableCategory, DisplayableCategory, DisplayableCategory> =
        try {
            // The same predicate drives both the parent search and the node search, matching on
            // categoryId only.
            val secondAndThirdLevelIds: (TreeNode<Category>) -> Boolean = { node ->
                node.data.categoryId == target
            }
            // A third level target means the second level is the parent of the matching node.
            // Otherwise the matching node is the second level itself.
            val secondNode: TreeNode<Category> = requireNotNull(
                if (isThird) {
                    findParent(secondAndThirdLevelIds)
                } else {
                    findNode(secondAndThirdLevelIds)
                }
            )

            val thirdNode: TreeNode<Category>? = if (isThird) {
                // Searches again below the found parent to get the target node itself as the third
                // level.
                requireNotNull(secondNode.findNode(secondAndThirdLevelIds))
            } else {
                null
            }

            val secondLevel: DisplayableCategory = secondNode.transform(locale, stringProvider)
            val thirdLevel: DisplayableCategory =
                thirdNode?.transform(locale, stringProvider) ?: secondLevel.subCategories.first()
            val fourthLevel: DisplayableCategory = thirdLevel.subCategories.first()

            Triple(secondLevel, thirdLevel, fourthLevel)
        } catch (exp: IllegalArgumentException) {
            // Only the IllegalArgumentException from requireNotNull is mapped. A
            // NoSuchElementException from first() reaches prepareScreenState's catch unchanged.
            throw NodeNotFoundException
        }

    /**
     * Consumed by onEvent; each event carries the single value that its handler writes into state.
     */
    sealed class Event {
        data class OnThirdLevelCategorySelected(val category: DisplayableCategory) : Event()
        data class OnFourthLevelCategorySelected(val category: DisplayableCategory) : Event()
        data class OnSortSelected(val sort: SearchSorting) : Event()
        data class OnFilterSelected(val filter: ProductFilter) : Event()
    }
}
