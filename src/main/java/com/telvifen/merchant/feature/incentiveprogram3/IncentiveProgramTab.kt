/*
 * The tabs the screen offers; the presenter tracks each click and maps the tab to content.
 */
package com.telvifen.merchant.feature.incentiveprogram3

enum class IncentiveProgramTab { Challenge, Profit }
