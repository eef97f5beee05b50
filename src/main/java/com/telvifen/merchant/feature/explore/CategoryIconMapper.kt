/*
 * Turns a product category's icon id into a drawable resource id. The lookup is a single extension
 * function on CategoryIcon, held in a stateless object, and it returns a fixed resource for each
 * known id. Several ids share a drawable, so an icon alone does not identify its category.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.R
import com.telvifen.product.model.CategoryIcon

/**
 * Because the extension is declared inside this object, callers must import it from here or call
 * it within this object's scope.
 */
object CategoryIconMapper {
    // Unknown or missing icon ids fall back to the "all products" icon.
    internal fun CategoryIcon.icon(): Int{
        // Matching is exact and case-sensitive, spaces included. So "Shoes" or "shoes " would miss
        // the "shoes" branch and get ic_all_products, the same drawable as "all-items".
        return when(iconId){
            "all-items" -> R.drawable.ic_all_products
            "leather" -> R.drawable.ic_fashion
            "shoes" -> R.drawable.ic_sneakers
            "Bride" -> R.drawable.ic_bride_preparation
            "clothes" -> R.drawable.ic_fashion
            "Occasions" -> R.drawable.ic_celebrate
            "Eid Adha Products" -> R.drawable.ic_eid_adha
            "watch" -> R.drawable.ic_watch
            "Smart Watches" -> R.drawable.ic_smart_watch
            "mobile accessiories" -> R.drawable.ic_earphones
            "self care" -> R.drawable.ic_skincare
            "beauty" -> R.drawable.ic_cleansing
            "Telvifen exclusive offers" -> R.drawable.ic_offer
            "small-electronic-devices" -> R.drawable.ic_blender
            "Personal Care Appliances" -> R.drawable.ic_care_tools
            "Kitchen" -> R.drawable.ic_kitchen
            "Home Utensils" -> R.drawable.ic_table_lamp
            "Shaver" -> R.drawable.ic_electric_razor
            "Babies" -> R.drawable.ic_babys
            "Maintenance tools" -> R.drawable.ic_repair
            "Fans and conditioners" -> R.drawable.ic_fan
            "electronics" -> R.drawable.ic_laptop
            "toys" -> R.drawable.ic_toys
            "Gaming" -> R.drawable.ic_gaming
            "Pets Supply" -> R.drawable.ic_pets
            "Sport" -> R.drawable.ic_sport
            "Fragrances" -> R.drawable.ic_fragrances
            "Car Accessories" -> R.drawable.ic_car_seat
            "Fabrics" -> R.drawable.ic_sheets
            "Medical Supplies" -> R.drawable.ic_medical_supplies
            "Ramadan products 2022" -> R.drawable.ic_ramadan
            else -> R.drawable.ic_all_products
        }
    }
}
