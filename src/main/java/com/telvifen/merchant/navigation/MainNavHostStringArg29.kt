/*
 * Defines a lambda that, applied to a NavArgumentBuilder, marks the argument as string-typed.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

@Suppress("unused")
private val MainNavHostStringArg29: Function1<NavArgumentBuilder, Unit> = { row -> row.type = NavType.StringType }
