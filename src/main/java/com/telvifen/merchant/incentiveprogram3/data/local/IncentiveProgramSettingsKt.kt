/*
 * Holds the settings key under which the navigation flag is stored and read.
 */
@file:JvmName("IncentiveProgramSettingsKt")

package com.telvifen.merchant.incentiveprogram3.data.local

internal const val IS_NAVIGATION_TO_PROGRAM_ENABLED_KEY =
    "IS_NAVIGATION_TO_PROGRAM_ENABLED_KEY"
