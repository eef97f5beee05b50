/*
 * Names the two directions of a shop state change, activating or deactivating.
 */
package com.telvifen.merchant.dukan.feature.storestate

enum class DukanStateUpdateType {
    Activating,
    Deactivating
}
