/*
 * The screen starts in Loading, the initial state, then shows Content with the editable pixel
 * form, or Error when the shop fails to load.
 */
package com.telvifen.merchant.dukan.feature.integrations

sealed class DukanIntegrationsScreenState {
    object Loading : DukanIntegrationsScreenState()
    data class Content(
        val isUpdating: Boolean,
        val pixelIdToAdd: String,
        val isAddButtonEnabled: Boolean,
        val showAddedPixelIds: Boolean,
        val addedPixelIds: List<String>,
    ) : DukanIntegrationsScreenState()

    object Error : DukanIntegrationsScreenState()

    companion object {
        val Initial = Loading
    }
}
