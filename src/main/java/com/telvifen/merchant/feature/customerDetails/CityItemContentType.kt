/*
 * Maps a lazy list index to the content type of the Province at that position, which the list uses
 * to reuse compositions.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.experience.provinces.domain.entity.Province

class CityItemContentType(
    private val contentType: (item: Province) -> Any?,
    private val items: List<Province>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
