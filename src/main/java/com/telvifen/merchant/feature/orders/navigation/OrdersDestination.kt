/*
 * Defines the orders feature's three destinations, each with a route template and accessors that
 * read values from a back stack entry. buildRoute fills placeholders in a template, and the lead
 * details destination also builds a direction that carries the lead in a bundle.
 */
package com.telvifen.merchant.feature.orders.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.telvifen.merchant.feature.orders.model.LeadParcelable
import com.telvifen.merchant.navigation.NavDestination
import com.telvifen.merchant.navigation.NavDirection
import com.telvifen.merchant.navigation.StringArrayListNavType

sealed interface OrdersDestination : NavDestination {

    object Orders : OrdersDestination {
        private const val STATUS_ARGUMENT = "status"

        /**
         * The status parameter is declared nullable, so statusArgument returns null when no status
         * was given.
         */
        override val route = "orders?$STATUS_ARGUMENT={$STATUS_ARGUMENT}"

        override val arguments = listOf(
            navArgument(STATUS_ARGUMENT) {
                type = NavType.StringType
                nullable = true
            }
        )

        val NavBackStackEntry.statusArgument get() = arguments?.getString(STATUS_ARGUMENT)

        /**
         * For example, buildRoute("new") yields orders?status=new.
         */
        fun buildRoute(status: String) = route.replace("{$STATUS_ARGUMENT}", status)
    }

    object Filter : OrdersDestination {
        private const val SELECTED_COUNTRY_ARGUMENT = "selectedCountry"
        private const val COUNTRIES_ARGUMENT = "countries"

        override val route = "filter?$COUNTRIES_ARGUMENT={$COUNTRIES_ARGUMENT}&$SELECTED_COUNTRY_ARGUMENT={$SELECTED_COUNTRY_ARGUMENT}"

        override val arguments = listOf(
            navArgument(COUNTRIES_ARGUMENT) {
                type = StringArrayListNavType
                nullable = false
            },
            navArgument(SELECTED_COUNTRY_ARGUMENT) {
                type = NavType.StringType
                nullable = true
            }
        )

        /**
         * requireNotNull throws IllegalArgumentException when the bundle or the countries list is
         * absent.
         */
        val NavBackStackEntry.countriesArgument: List<String> get() =
            requireNotNull(arguments?.getStringArrayList(COUNTRIES_ARGUMENT))

        val NavBackStackEntry.selectedCountryArgument get(): String? =
            arguments?.getString(SELECTED_COUNTRY_ARGUMENT)

        /**
         * This property shares the argument's key but lives in the saved state handle, so the
         * filter sheet can write it on the entry below and the orders screen can read it there.
         */
        var NavBackStackEntry.selectedCountryResult: String?
            get() = savedStateHandle[SELECTED_COUNTRY_ARGUMENT]
            set(value) {
                savedStateHandle[SELECTED_COUNTRY_ARGUMENT] = value
            }

        /**
         * Countries are joined with commas, so ["DE","FR"] with "DE" gives
         * filter?countries=DE,FR&selectedCountry=DE.
         */
        fun buildRoute(countryCodes: List<String>, selectedCountryCode: String?) =
            route
                .replace("{$COUNTRIES_ARGUMENT}", countryCodes.joinToString(","))
                .replace("{$SELECTED_COUNTRY_ARGUMENT}", selectedCountryCode.toString())
    }

    object LeadDetails : OrdersDestination {
        private const val LEAD_ARGUMENT = "lead"

        override val route = "leadDetails"

        /**
         * Reads the lead from the saved state handle, and requireNotNull throws if no lead is
         * stored under the key.
         */
        val NavBackStackEntry.leadArgument: LeadParcelable get() =
            requireNotNull(savedStateHandle[LEAD_ARGUMENT])

        // The lead itself travels in the arguments bundle, not in the route.
        fun buildDirection(lead: LeadParcelable): NavDirection =
            object : NavDirection {
                override val route = buildRoute(lead)
                override val arguments = bundleOf(LEAD_ARGUMENT to lead)
            }

        /**
         * The route has no lead placeholder, so this returns leadDetails unchanged for any lead.
         */
        fun buildRoute(lead: LeadParcelable) = route.replace("{$LEAD_ARGUMENT}", lead.leadId)
    }
}
