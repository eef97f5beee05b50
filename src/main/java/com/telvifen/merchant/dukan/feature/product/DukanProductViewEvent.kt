/*
 * Sealed set of inputs for editing one product: Init names the product by SKU, and each field
 * edit, image pick, add or delete, and submit is its own event, so a handler can match them all
 * with an exhaustive when.
 */
package com.telvifen.merchant.dukan.feature.product

import com.telvifen.merchant.presentation.model.DisplayableMedia

sealed class DukanProductViewEvent {
    data class Init(val sku: String) : DukanProductViewEvent()

    data class TitleChange(val title: String) : DukanProductViewEvent()
    data class DescriptionChange(val description: String) : DukanProductViewEvent()
    /**
     * Prices arrive as raw text, so any parsing or checking is left to whoever handles these
     * events.
     */
    data class SellingPriceChange(val sellingPrice: String) : DukanProductViewEvent()
    data class OriginalPriceChange(val originalPrice: String) : DukanProductViewEvent()

    /**
     * The path is nullable, so handlers must accept an ImagePick with no path.
     */
    data class ImagePick(val imagePath: String?) : DukanProductViewEvent()

    object AddNewImageClick : DukanProductViewEvent()
    data class ImageDeleteClick(val media: DisplayableMedia) : DukanProductViewEvent()

    object SubmitClick : DukanProductViewEvent()
}
