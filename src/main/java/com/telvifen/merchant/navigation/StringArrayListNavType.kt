package com.telvifen.merchant.navigation

import android.os.Bundle
import androidx.navigation.NavType

/**
 * A route argument holding a list of strings, written into the route joined with commas.
 */
object StringArrayListNavType : NavType<ArrayList<String>>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): ArrayList<String>? = bundle.getStringArrayList(key)

    override fun put(bundle: Bundle, key: String, value: ArrayList<String>) {
        bundle.putStringArrayList(key, value)
    }

    override fun parseValue(value: String): ArrayList<String> =
        if (value.isEmpty()) arrayListOf() else ArrayList(value.split(","))
}
