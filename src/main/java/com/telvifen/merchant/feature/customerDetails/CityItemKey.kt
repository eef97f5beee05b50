/*
 * Maps a lazy list index to the key computed from the Province at that position in items.
 */
package com.telvifen.merchant.feature.customerDetails

import com.telvifen.experience.provinces.domain.entity.Province

class CityItemKey(
    private val key: (item: Province) -> Any,
    private val items: List<Province>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
