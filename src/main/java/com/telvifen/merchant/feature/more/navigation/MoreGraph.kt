/*
 * Holds the route name under which the More navigation graph is registered.
 */
package com.telvifen.merchant.feature.more.navigation

object MoreGraph {
    const val name: String = "moreGraph"
}
