/*
 * Holds what the search screen renders: loading, empty and error flags, the typed term, past
 * searches and the variants shown. Every field defaults to an idle, empty screen with showScreen
 * set to Screen.NONE.
 */
package com.telvifen.merchant.presentation.feature.search

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.model.DisplayableVariant

data class SearchScreenState(
    val showEmpty: Boolean = false,
    val searchHistory: List<String> = listOf(),
    val showError: Boolean = false,
    val searchTerm: String = "",
    val showLoading: Boolean = false,
    val showClosestMatchSorting: Boolean = false,

    val variants: List<DisplayableVariant> = listOf(),
    override val showScreen: Screen = Screen.NONE
) : BaseScreenState()
