/*
 * Declares the Egyptian pound currency as a single shared Currency object.
 */
package com.telvifen.country.model

object EGP : Currency("EGP" ,"EGP" ,"جنيه مصري", "ج.م")
