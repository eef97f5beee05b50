/*
 * Immutable UI state for the request-new-product screen, holding the fetched categories and
 * separate flags for each phase and outcome. By default, categories are shown as being requested
 * and every other flag is off.
 */
package com.telvifen.merchant.presentation.feature.requestnewproduct

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.product.domain.model.Category

data class RequestNewProductScreenState(
  val productCategories: List<Category> = emptyList(),
  val showRequestingCategories: Boolean = true,
  val showRequestingNewProduct: Boolean = false,
  val showNewProductRequestedSuccessfully: Boolean = false,
  val showNewProductRequestFailure: Boolean = false,
  val showMissingDataError: Boolean = false,
) : BaseScreenState()
