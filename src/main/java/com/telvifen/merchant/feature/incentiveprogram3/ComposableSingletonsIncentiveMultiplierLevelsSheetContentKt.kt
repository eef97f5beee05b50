package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.runtime.Composable

// Empty composable content
internal val multiplierLevelsSheetPreview: @Composable () -> Unit = {}
