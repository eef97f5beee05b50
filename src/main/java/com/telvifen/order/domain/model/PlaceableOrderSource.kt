/*
 * Page name and URL an order came from; not a data class, so equality is identity.
 */
package com.telvifen.order.domain.model

class PlaceableOrderSource(val pageName: String = "", val pageUrl: String = "")
