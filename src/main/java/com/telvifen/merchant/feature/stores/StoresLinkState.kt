package com.telvifen.merchant.feature.stores

/**
 * A two-valued outcome for the stores link: Success or Failure.
 */
enum class StoresLinkState {
    Success, Failure
}
