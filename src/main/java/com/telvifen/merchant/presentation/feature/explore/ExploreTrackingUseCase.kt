/*
 * Turns explore UI data into tracking property maps by delegating to ExploreTracking. The product
 * map is built on top of a fresh section map, so it carries section_title along with the product
 * fields.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.telvifen.merchant.presentation.model.DisplayableVariant

class ExploreTrackingUseCase {
    fun showAllClickProperties(sectionName: String) : MutableMap<String, Any> {
        return ExploreTracking.viewAllProductsInSection(sectionTitle = sectionName)
    }

    /**
     * sectionName fills both section_title and category_name. For example, section "Sale" gives
     * both keys the value "Sale". variant.category goes in as category_id and isFavourited as
     * added_to_catalog.
     */
    fun productInSectionProperties(variant: DisplayableVariant, sectionName: String, order: Int) : MutableMap<String, Any> {
        val viewAllProductsInSectionProperties = showAllClickProperties(sectionName)
        // Availability is tracked as the enum constant's name string.
        val productAvailabilityStatus = variant.productAvailability.name

        return ExploreTracking.productInSectionClick(
            viewAllProductsInSectionProperties,
            variant.id,
            variant.name,
            order,
            variant.price.value,
            variant.profit.value,
            productAvailabilityStatus,
            variant.category,
            sectionName,
            variant.hasOtherVariants,
            variant.isFavourited,
        )
    }

    fun categoryClickedProperties(category: String): MutableMap<String, Any>{
        return ExploreTracking.categoryClick(categoryName = category)
    }
}
