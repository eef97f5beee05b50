/*
 * IncentiveProgramApi passes this relative path to HttpClient when fetching the incentive program.
 */
@file:JvmName("IncentiveProgramApiKt")

package com.telvifen.merchant.incentiveprogram3.data.remote

internal const val INCENTIVE_PROGRAM_PATH = "api/engagement/incentive-program"
