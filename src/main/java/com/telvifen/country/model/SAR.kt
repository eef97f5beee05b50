/*
 * Singleton Currency built once from four fixed strings and shared wherever it is referenced.
 */
package com.telvifen.country.model

object SAR : Currency("SAR", "SAR", "ريال سعودي", "ر.س")
