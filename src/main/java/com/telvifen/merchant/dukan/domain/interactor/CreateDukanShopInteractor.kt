/*
 * Builds a slug from the store name first, then creates the shop with that name and slug.
 */
package com.telvifen.merchant.dukan.domain.interactor

class CreateDukanShopInteractor(
    private val createDukanShop: CreateDukanShopUseCase,
    private val createSlugFromDukanShopName: CreateSlugFromDukanShopNameUseCase,
) {

    suspend operator fun invoke(storeName: String) {
        val slug = createSlugFromDukanShopName(storeName)
        createDukanShop(storeName, slug)
    }
}
