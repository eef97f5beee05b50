/*
 * Sealed set of integrations-screen events: screen start, editing the pixel id, adding it, and
 * deleting one pixel by id.
 */
package com.telvifen.merchant.dukan.feature.integrations

internal sealed class DukanIntegrationsViewEvent {
    object Init : DukanIntegrationsViewEvent()
    data class PixelIdChange(val pixelId: String) : DukanIntegrationsViewEvent()
    object PixelAddClick : DukanIntegrationsViewEvent()
    data class PixelDeleteClick(val pixelId: String) : DukanIntegrationsViewEvent()
}
