/*
 * Fixed JSON body for favourites: a bare top-level array of two products, with no msg or data
 * wrapper like the other bodies have.
 */
package com.telvifen.network.debug

object GetFavouritesResponse {
    /**
     * Here isAvailableToSeller is a real boolean, false then true, and the product code key is
     * prodID rather than the cart's pid. In the first item, productPrice 95 minus price 75 gives
     * its productProfit of 20. In the second item, price equals productPrice at 420 while
     * productProfit is 70.
     */
    fun success() = """[
    {
        "_id": "61112690721d640f1e0e623a",
        "price": 75,
        "customPrice": 75,
        "productPrice": 95,
        "productName": "عرض خمس قطع مسحوق تسليك الأحواض",
        "productProfit": 20,
        "prodID": "035ST099",
        "Category": "عروض تاجر الحصرية",
        "productPicture": "https://uploads.shop.example/21a41b1f-1d05-48db-af1e-5e135a70ca8a.jpg",
        "productAvailability": "available",
        "isAvailableToSeller": false,
        "attributes": []
    },
    {
        "_id": "614747cee5ee780013b0850b",
        "price": 420,
        "customPrice": 420,
        "productPrice": 420,
        "productName": "عرض 6 قطع COTTONIL فانلة استرتش نص كم مقاس7",
        "productProfit": 70,
        "prodID": "0201100705",
        "Category": "ملابس",
        "productPicture": "https://uploads.shop.example/a26b242b-7009-4c90-a2f9-455b99b9304f.jpg",
        "productAvailability": "available",
        "isAvailableToSeller": true,
        "attributes": []
    }
]"""
}
