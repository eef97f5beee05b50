/*
 * Fixed JSON body for a cart: an object whose data array holds four product entries. Each entry
 * has a seller, product name, price, profit, category name and id, an image URL repeated as
 * productPicture, a pid and a qty of 1.
 */
package com.telvifen.network.debug

object GetCartResponse {
    /**
     * The raw string starts at the brace and is not passed through trimIndent, so its text keeps
     * the inner indentation, which JSON parsing ignores. With every qty at 1, prices sum to 165 +
     * 400 + 225 + 340 = 1130 and profits to 10 + 100 + 45 + 55 = 210. Only the first item carries
     * isAvailableToSeller, and it holds the string "false", so a decoder must allow that field to
     * be absent or textual. The last three items share the categoryId that GetCategoriesResponse
     * lists last; the first item's categoryId is not in that list.
     */
    fun success() = """{
    "data": [
        {
            "productProfit": 10 ,
            "sellerName": "admin3",
            "productName": "عربية هالك  9802M-4",
            "productPrice": 165,
            "Category": "جلود",
            "categoryId": "5e85eb3640773a23dcbdd2f5",
            "isAvailableToSeller": "false",
            "id": "5defceb1391ea03fb387062c",
            "image": "https://uploads.shop.example/Studio%20img-382.jpg",
            "productPicture": "https://uploads.shop.example/Studio%20img-382.jpg",
            "pid": "T2191",
            "qty": 1
        },
        {
            "productProfit": 100 ,
            "sellerName": "seller_one",
            "productName": "Smart Watch M4 band + Redmi Airdots",
            "productPrice": 400,
            "Category": "عروض تاجر الحصرية",
            "categoryId": "5e85eb3640773a23dcbdd2e4",
            "id": "5e722b4b4507bf0862b890d4",
            "image": "https://uploads.shop.example/05ef771d-b477-4cfb-acfc-90a6ac3951a1.jpg",
            "productPicture": "https://uploads.shop.example/05ef771d-b477-4cfb-acfc-90a6ac3951a1.jpg",
            "pid": "PO1037",
            "qty": 1
        },
        {
            "productProfit": 45 ,
            "sellerName": "seller_one",
            "productName": "Airpods i11 +  Smart Watch M4 band",
            "productPrice": 225,
            "Category": "عروض تاجر الحصرية",
            "categoryId": "5e85eb3640773a23dcbdd2e4",
            "id": "5e8631b3984ea6754e549452",
            "image": "https://uploads.shop.example/PO1041.jpg",
            "productPicture": "https://uploads.shop.example/PO1041.jpg",
            "pid": "PO1041",
            "qty": 1
        },
        {
            "productProfit": 55 ,
            "sellerName": "01000000001",
            "productName": "9C Smart Watch + Airpods i12",
            "productPrice": 340,
            "Category": "عروض تاجر الحصرية",
            "categoryId": "5e85eb3640773a23dcbdd2e4",
            "id": "5ef7d2550a85281b75f5f811",
            "image": "https://uploads.shop.example/6c23cea7-fd47-4fdf-a7fb-aaa854a56d59.jpg",
            "productPicture": "https://uploads.shop.example/6c23cea7-fd47-4fdf-a7fb-aaa854a56d59.jpg",
            "pid": "169CWI12",
            "qty": 1
        }
    ]
}"""
}
