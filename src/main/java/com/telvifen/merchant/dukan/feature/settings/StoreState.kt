/*
 * Four possible store statuses, held in the settings screen content.
 */
package com.telvifen.merchant.dukan.feature.settings

enum class StoreState {
    Active,
    Inactive,
    Pending,
    Suspended,
}
