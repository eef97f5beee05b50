package com.telvifen.merchant.feature.stores

/**
 * Names the bottom sheets the stores feature can show; only one is defined.
 */
enum class BottomSheetType {
    CreateDukanStore
}
