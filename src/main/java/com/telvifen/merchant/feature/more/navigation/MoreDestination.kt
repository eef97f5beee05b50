/*
 * Singleton route objects for the More graph: the More screen and the merchant insights notice
 * sheet.
 */
package com.telvifen.merchant.feature.more.navigation

import com.telvifen.merchant.navigation.NavDestination

interface MoreDestination : NavDestination {
    object More : MoreDestination {
        override val route = "more"
    }

    object MerchantInsightsNotice : MoreDestination {
        override val route = "merchantInsightsNotice"
    }
}
