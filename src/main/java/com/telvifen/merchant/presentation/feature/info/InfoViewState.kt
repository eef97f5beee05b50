/*
 * Immutable state for the info screen; its defaults describe an idle, blank screen before any
 * load.
 */
package com.telvifen.merchant.presentation.feature.info

import com.telvifen.merchant.presentation.base.BaseScreenState

data class InfoViewState(
    val title: String = "",
    val content: String = "",
    val showEmpty: Boolean = false,
    val showError: Boolean = false,
    val showLoading: Boolean = false,
) : BaseScreenState()
