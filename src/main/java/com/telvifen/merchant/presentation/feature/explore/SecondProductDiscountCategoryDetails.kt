/*
 * Memberless singleton implementation of CategoryDetails; every reference shares this one
 * instance.
 */
package com.telvifen.merchant.presentation.feature.explore

object SecondProductDiscountCategoryDetails : CategoryDetails
