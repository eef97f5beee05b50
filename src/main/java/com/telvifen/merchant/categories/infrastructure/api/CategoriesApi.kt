/*
 * Fetches the whole category hierarchy with one GET request to a fixed path and returns the raw
 * API list, which the mapper later turns into a tree.
 */
package com.telvifen.merchant.categories.infrastructure.api

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.categories.infrastructure.api.model.ApiCategory
import com.telvifen.network.HttpClient

internal class CategoriesApi(
    private val httpClient: HttpClient
) {
    fun getAllCategories(): Single<List<ApiCategory>> {
        val postFix = ""
        return httpClient.get<List<ApiCategory>>(ALL_CATEGORIES_PATH, postFix)
    }

    companion object {
        private const val ALL_CATEGORIES_PATH = "/api/commercial-categories/hierarchy"
    }
}
