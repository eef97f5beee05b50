/*
 * Builds the navigation deep links for one route segment. These are the bare segment on three web
 * hosts plus the telvifen scheme, then the segment under each of five country prefixes on the same
 * three hosts. For example, segment "orders" yields 4 + 5×3 = 19 patterns.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

fun deeplinks(segment: String): List<NavDeepLink> {
    return listOf(
        navDeepLink {
            uriPattern = "https://merchant.example/$segment"
        },
        navDeepLink {
            uriPattern = "https://www.merchant.example/$segment"
        },
        navDeepLink {
            uriPattern = "https://app.dev.merchant.example/$segment"
        },
        navDeepLink {
            uriPattern = "telvifen://$segment"
        },
    ) + deeplinksWithCountry("sa", segment) + deeplinksWithCountry("eg", segment) + deeplinksWithCountry("ae", segment) + deeplinksWithCountry(
        "iq",
        segment
    ) + deeplinksWithCountry("tt", segment)
}

/**
 * Only the web hosts get a country prefix; the custom scheme never does.
 */
private fun deeplinksWithCountry(country: String, segment: String): List<NavDeepLink> {
    return listOf(
        navDeepLink {
            uriPattern = "https://merchant.example/$country/$segment"
        },
        navDeepLink {
            uriPattern = "https://www.merchant.example/$country/$segment"
        },
        navDeepLink {
            uriPattern = "https://app.dev.merchant.example/$country/$segment"
        }
    )
}
