/*
 * Gathers the R.font resource ids for the pangram, almarai and telvifen font families in one
 * object, so typography code can refer to each weight through a single constant instead of the
 * generated R class.
 */
package com.telvifen.base.theme

import com.telvifen.ui.R

object FontResources {
    val pangram_extra_light = R.font.pangram_extra_light

    val pangram_light = R.font.pangram_light

    val pangram_regular = R.font.pangram_regular

    val pangram_medium = R.font.pangram_medium

    val pangram_bold = R.font.pangram_bold

    val pangram_extra_bold = R.font.pangram_extra_bold

    val pangram_black = R.font.pangram_black

    val almarai_light = R.font.almarai_light

    val almarai_regular = R.font.almarai_regular

    val almarai_bold = R.font.almarai_bold

    val almarai_extra_bold = R.font.almarai_extra_bold


    val telvifen_regular = R.font.telvifen_regular
    val telvifen_light = R.font.telvifen_light
    val telvifen_medium = R.font.telvifen_medium
    val telvifen_extra_bold = R.font.telvifen_extra_bold
    val telvifen_bold = R.font.telvifen_bold
}
