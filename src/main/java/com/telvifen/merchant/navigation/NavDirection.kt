/*
 * Pairs a route string with the Bundle of arguments that goes with it.
 */
package com.telvifen.merchant.navigation

import android.os.Bundle

interface NavDirection {
    val route: String
    val arguments: Bundle
}
