/*
 * Runs the TikTok pixel integration screen. Init loads the shop and turns its pixel ids into a
 * Content state, or into Error if loading throws. Later events change that Content through copies.
 * Add and delete run in coroutines on scope and set isUpdating while the use case call is pending.
 */
package com.telvifen.merchant.dukan.feature.integrations

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dukan.domain.interactor.AddTikTokPixelUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteTikTokPixelUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import com.telvifen.merchant.dukan.feature.integrations.DukanIntegrationsScreenState.Content
import kotlinx.coroutines.launch

internal class DukanIntegrationsPresenter(
    private val getDukanShop: GetDukanShopUseCase,
    private val addTikTokPixel: AddTikTokPixelUseCase,
    private val deleteTikTokPixel: DeleteTikTokPixelUseCase,
) : StateHandler<DukanIntegrationsScreenState, DukanIntegrationsSideEffect>(
    initialState = DukanIntegrationsScreenState.Initial,
), EventHandler<DukanIntegrationsViewEvent> {

    /**
     * Casts without a check, so every handler except init needs the state to be Content already.
     * In Loading or Error this throws ClassCastException.
     */
    private val content: Content
        get() = state.value as Content

    /**
     * On success it clears the input, disables the button and appends the id to the local list
     * instead of reloading the shop. Any exception only clears isUpdating and keeps the typed id
     * for a retry.
     */
    private suspend fun addPixelId() {
        updateState(content.copy(isUpdating = true))
        try {
            addTikTokPixel(content.pixelIdToAdd)
            updateState(
                content.copy(
                    isUpdating = false,
                    pixelIdToAdd = "",
                    isAddButtonEnabled = false,
                    showAddedPixelIds = true,
                    addedPixelIds = content.addedPixelIds + content.pixelIdToAdd,
                ),
            )
        } catch (e: Exception) {
            updateState(content.copy(isUpdating = false))
        }
    }

    private suspend fun deletePixelId(pixelId: String) {
        updateState(content.copy(isUpdating = true))
        try {
            deleteTikTokPixel(pixelId)
            // List minus drops only the first matching entry. Removing the last id, as in ["A"] -
            // "A", gives an empty list and hides the list section.
            val addedPixelIds = content.addedPixelIds - pixelId
            updateState(
                content.copy(
                    isUpdating = false,
                    pixelIdToAdd = "",
                    isAddButtonEnabled = false,
                    showAddedPixelIds = addedPixelIds.isNotEmpty(),
                    addedPixelIds = addedPixelIds,
                ),
            )
        } catch (e: Exception) {
            updateState(content.copy(isUpdating = false))
        }
    }

    /**
     * Any exception from the shop load switches the whole screen to Error.
     */
    private suspend fun init() {
        try {
            val shop = getDukanShop()
            val showAddedPixelIds = shop.integrations.tiktokPixel.ids.isNotEmpty()
            val addedPixelIds = shop.integrations.tiktokPixel.ids
            updateState(
                Content(
                    isUpdating = false,
                    pixelIdToAdd = "",
                    isAddButtonEnabled = false,
                    showAddedPixelIds = showAddedPixelIds,
                    addedPixelIds = addedPixelIds,
                ),
            )
        } catch (e: Exception) {
            updateState(DukanIntegrationsScreenState.Error)
        }
    }

    private fun onPixelIdChange(pixelId: String) {
        // Stored uppercase, so the duplicate check ignores case: typing "abc" when "ABC" is
        // already added leaves the add button disabled, as does an empty input.
        val newPixelId = pixelId.uppercase()
        updateState(
            content.copy(
                pixelIdToAdd = newPixelId,
                isAddButtonEnabled = pixelId.isNotEmpty() && !content.addedPixelIds.contains(
                    newPixelId
                ),
            ),
        )
    }

    /**
     * Add, delete and init suspend and are launched on scope, while text changes update state at
     * once. Events not listed here are ignored.
     */
    override fun onEvent(event: DukanIntegrationsViewEvent) {
        when (event) {
            DukanIntegrationsViewEvent.PixelAddClick -> {
                scope.launch {
                    addPixelId()
                }
            }

            is DukanIntegrationsViewEvent.PixelDeleteClick -> {
                scope.launch {
                    deletePixelId(event.pixelId)
                }
            }
            is DukanIntegrationsViewEvent.PixelIdChange -> onPixelIdChange(event.pixelId)
            is DukanIntegrationsViewEvent.Init -> {
                scope.launch {
                    init()
                }
            }
            else -> {}
        }
    }
}
