/*
 * One shared Currency object whose four constructor arguments are all "USD".
 */
package com.telvifen.country.model

object USD : Currency(
    "USD",
    "USD",
    "USD",
    "USD"
)
