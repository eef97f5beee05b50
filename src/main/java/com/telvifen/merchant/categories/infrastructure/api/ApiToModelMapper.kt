/*
 * Converts the API's list of top-level categories into a domain tree. Each ApiCategory's children
 * are mapped recursively, so the tree keeps the API's nesting and order. Icon file names become
 * full URLs built from the provider's base URL and a fixed bucket path.
 */
package com.telvifen.merchant.categories.infrastructure.api

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.categories.infrastructure.api.model.ApiCategory
import com.telvifen.network.ImageUrlProvider

private const val CATEGORY_IMAGE_BUCKET_NAME = "commercial-categories/icons/"

/**
 * The API list has no single root, so its entries become children of the synthetic Category.Top
 * node.
 */
internal fun List<ApiCategory>.transform(imageUrlProvider: ImageUrlProvider): TreeNode<Category> {
    val rootCategory = Category.Top
    val childNodes = map { it.transform(imageUrlProvider) }
    return TreeNode(
        data = rootCategory,
        children = childNodes
    )
}

internal fun ApiCategory.transform(imageUrlProvider: ImageUrlProvider): TreeNode<Category> {
    // A null icon gives an empty iconUrl. Otherwise an icon "a.png" becomes the provider URL
    // directly followed by "commercial-categories/icons/a.png", with no separator inserted.
    val category = Category(
        englishName = englishName,
        arabicName = arabicName,
        categoryId = categoryId,
        iconUrl = icon?.let { imageUrlProvider.url + CATEGORY_IMAGE_BUCKET_NAME + it } ?: "",
        sorting = sorting,
        featured = featured
    )
    val childNodes = children.map { it.transform(imageUrlProvider) }
    return TreeNode(
        data = category,
        children = childNodes
    )
}
