/*
 * A click callback that passes the clicked category's string to the main view model's tracking
 * method.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.feature.main.MainViewModel

internal class TrackCategoryClick(
    private val viewModel: MainViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.trackCategoryClicked(it)
    }
}
