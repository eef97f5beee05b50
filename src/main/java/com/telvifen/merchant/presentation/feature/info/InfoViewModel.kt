/*
 * Loads info-page content for a chosen mode and turns the progress of that load into InfoViewState
 * updates. getContent fetches from the repository on the IO scheduler and delivers results on the
 * main scheduler. Each callback copies the current state, so any field it does not set keeps its
 * earlier value. Errors are also passed to the tracker.
 */
package com.telvifen.merchant.presentation.feature.info

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import com.telvifen.merchant.info.domain.InfoRepository
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker

class InfoViewModel internal constructor(
    private val infoRepository: InfoRepository,
    private val trackingManager: AppTracker
) : BaseViewModel<InfoViewState>(InfoViewState()) {
    /**
     * Each call starts a new load. A success clears the error and empty flags. A failure sets both
     * flags and leaves the previous title and content in place.
     */
    fun getContent(mode: InfoMode) {
        when (mode) {
            InfoMode.PRIVACY_POLICY -> {
                rx(
                    infoRepository.getPrivacyPolicyContent()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .threadLocal()
                        .subscribeWithErrorTracking(
                            tracking = trackingManager,
                            onSubscribe = {
                                updateScreenState(state.copy(showLoading = true))
                            },
                            onSuccess = { page ->
                                updateScreenState(
                                    state.copy(
                                        showLoading = false,
                                        title = page.title,
                                        content = page.content,
                                        showEmpty = false,
                                        showError = false
                                    )
                                )
                            },
                            onError = {
                                updateScreenState(state.copy(showLoading = false, showError = true, showEmpty = true))
                            }
                        )
                )
            }
        }
    }
}
