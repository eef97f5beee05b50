/*
 * Serializable recursive tree where each node holds its data and its child nodes.
 */
package com.telvifen.merchant.categories.infrastructure.cache.disk.model

import kotlinx.serialization.Serializable

@Serializable
data class TreeNodeCache<Data>(val data: Data, val children: List<TreeNodeCache<Data>>)
