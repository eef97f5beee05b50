package com.telvifen.merchant.feature.landing.navigation

/**
 * Holds the route name that identifies the landing navigation graph.
 */
internal object LandingGraph {

  const val name: String = "landingGraph"
}
