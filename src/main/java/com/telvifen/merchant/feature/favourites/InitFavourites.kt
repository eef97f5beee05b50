/*
 * Sends the Init view event to the favourites presenter. As a suspend function, it must be called
 * from a coroutine.
 */
package com.telvifen.merchant.feature.favourites

import com.telvifen.merchant.presentation.feature.favourites.FavouritesPresenter
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent

internal suspend fun initFavourites(presenter: FavouritesPresenter) {
    presenter.onEvent(FavouritesViewEvent.Init)
}
