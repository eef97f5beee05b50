/*
 * Derives a slug from a store name without touching the repository.
 */
package com.telvifen.merchant.dukan.domain.interactor

import java.util.Locale

class CreateSlugFromDukanShopNameUseCase {

    operator fun invoke(storeName: String): String {
        // Example: "My Shop!" lowercases to "my shop!", becomes "my-shop-", then trims to
        // "my-shop"; leading dashes are kept.
        return storeName.lowercase(Locale.ROOT)
            .replace("[^a-z0-9]".toRegex(), "-")
            .replace("-+".toRegex(), "-")
            .trimEnd('-')
    }
}
