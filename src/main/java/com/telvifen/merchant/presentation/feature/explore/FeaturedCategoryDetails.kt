/*
 * Singleton marker for the featured-products section, matched by type when sections load.
 */
package com.telvifen.merchant.presentation.feature.explore

object FeaturedCategoryDetails : CategoryDetails
