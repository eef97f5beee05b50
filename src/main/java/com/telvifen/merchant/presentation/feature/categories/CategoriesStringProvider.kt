/*
 * Supplies the categories feature with one string, exposed as all.
 */
package com.telvifen.merchant.presentation.feature.categories

interface CategoriesStringProvider {

    val all: String
}
