/*
 * Represents the screen as loading, empty, or loaded with an optional country and a list of
 * variants.
 */
package com.telvifen.merchant.feature.lockedonyou

import com.telvifen.country.model.Country
import com.telvifen.merchant.presentation.model.DisplayableVariant

sealed class LockedOnYouScreenState {
  object Loading : LockedOnYouScreenState()
  object Empty : LockedOnYouScreenState()
  data class Loaded(
    val selectedCountry: Country?,
    val variants: List<DisplayableVariant>
  ) : LockedOnYouScreenState() {
    companion object {
      /**
       * A Loaded value with a null country and no variants, which is a separate value from Empty.
       */
      val Initial = Loaded(
        selectedCountry = null,
        variants = emptyList()
      )
    }
  }
}
