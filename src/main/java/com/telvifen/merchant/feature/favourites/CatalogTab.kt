package com.telvifen.merchant.feature.favourites

/**
 * The catalog screen's tabs; the id is the route's tab argument.
 */
enum class CatalogTab(val id: String) {
    Favourites(id = "favourites"),
    LockedOnYou(id = "locked_on_you"),
    ;

    companion object {
        /**
         * Null or unknown ids open the favourites tab.
         */
        fun findFromId(id: String?): CatalogTab =
            entries.firstOrNull { tab -> tab.id == id } ?: Favourites
    }
}
