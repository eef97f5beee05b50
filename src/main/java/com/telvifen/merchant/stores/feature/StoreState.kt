/*
 * The link states a displayed store can be in, including ones that cannot be linked.
 */
package com.telvifen.merchant.stores.feature

enum class StoreState {
    LINKED,
    IS_LINKING,
    UNLINKED,
    CANNOT_BE_LINKED,
}
