/*
 * Holds the route name string that identifies the main navigation graph.
 */
package com.telvifen.merchant.navigation

object MainGraph {
    const val name = "mainGraph"
}
