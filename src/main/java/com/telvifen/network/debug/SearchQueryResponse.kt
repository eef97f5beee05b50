/*
 * Returns one fixed product-search reply as JSON text, made of a data array of five product
 * objects plus endPages and count fields. The products differ in which keys they carry and in what
 * those keys hold. Code that parses this reply therefore meets present, missing, empty-string,
 * empty-array and null fields within a single response. The count of 464 is far larger than the
 * five items, and endPages is false, so the reply reads as one page of a longer result.
 */
package com.telvifen.network.debug

/**
 * This is a class rather than an object, so an instance is needed to call success(). It holds no
 * state, so every instance returns identical text.
 */
class SearchQueryResponse {

    /**
     * The first and last products carry stock keys such as productRunningQuantity, reserved and
     * productQuantityStatus, which the middle three lack. Those two products also hold both
     * isExternalRetailer and isexternalRetailer, which a case-sensitive JSON mapping treats as two
     * separate keys. The last product sets productQuantity and most of those counters to null and
     * reserved to -1. It also omits prodPurchasePrice and adds an expiryDate. productProfit is
     * stored on its own and matches price minus purchase price in none of the items: 70 minus 45
     * is 25 against 15, 140 minus 70 is 70 against 35, and 100 minus 120 is -20 against 300.
     */
    fun success(): String {

        // Because this is a raw string, the \r\n inside specifications stays as backslash
        // sequences in the Kotlin text, and a JSON parser turns them into a carriage return and
        // line feed. Unused extraImage slots hold empty strings rather than being left out. Only
        // the second product has non-empty variant colors and sizes, additionalMedia and
        // embeddedVideos. The first has those keys with empty arrays and strings, and the other
        // three omit them. Names and descriptions include Arabic text, so decoding must handle
        // non-ASCII characters.
        return """
        {
            "data": [
                {
                    "featured": false,
                    "inStock": true,
                    "extraImage1": "https://uploads.example/N16549373A_1.jpg",
                    "extraImage2": "https://uploads.example/item_L_36151273_142363512.jpg",
                    "extraImage3": "https://uploads.example/fsdfsdfg.jpg",
                    "extraImage4": "",
                    "extraImage5": "",
                    "extraImage6": "",
                    "isExpired": false,
                    "isExternalRetailer": false,
                    "visibleToSellers": [],
                    "productAvailability": "not_available",
                    "orderCount": 65,
                    "_id": "5f1c20a3385e3156009c42d7",
                    "productName": "طيارة Minion بسينسور",
                    "productPrice": 70,
                    "prodPurchasePrice": 45,
                    "productProfit": 15,
                    "productDescription": "طيارة Minion بسينسور - يوجد معها وصلة شاحن Micro - يوجد به IR Sensor - عيون مضيئى - خفيف الوزن - سريع الحركة - يجب استعماله داخل المنزل",
                    "prodID": "05MNWS99",
                    "productWeight": 1,
                    "Category": "العاب",
                    "categoryId": "5e85eb3640773a23dcbdd2f0",
                    "productPicture": "https://uploads.example/item_L_10556066_7bb373bfc5dc0.jpg",
                    "seller": "5daa29e230010b3f7a2e4be8",
                    "sellerName": "sample-seller",
                    "createdAt": "2020-07-25T12:08:03.942Z",
                    "updatedAt": "2021-05-27T15:20:12.177Z",
                    "__v": 0,
                    "isexternalRetailer": false,
                    "productQuantityResubmit": 100,
                    "productQuantityStatus": "not_available",
                    "showProductAvailability": true,
                    "confirmed": 2,
                    "delivered": 21,
                    "deliveryInProgress": 9,
                    "productQuantity": 999,
                    "productRunningQuantity": 998,
                    "replacementInProgress": 0,
                    "replacementVerified": 0,
                    "reserved": 2,
                    "returnInProgress": 0,
                    "returnVerified": 0,
                    "additionalMedia": [],
                    "embeddedVideos": [],
                    "howToUse": "",
                    "specifications": "",
                    "variants": {
                        "colors": [],
                        "sizes": []
                    }
                },
                {
                    "featured": false,
                    "inStock": true,
                    "extraImage1": "https://uploads.example/01-swd-18-l-4.jpg",
                    "extraImage2": "https://uploads.example/03-htms-99-1.jpg",
                    "extraImage3": "",
                    "extraImage4": "",
                    "extraImage5": "",
                    "extraImage6": "",
                    "isExpired": false,
                    "isExternalRetailer": false,
                    "visibleToSellers": [],
                    "productAvailability": "available",
                    "orderCount": 0,
                    "_id": "60928f67bf266a2214e022b2",
                    "variants": {
                        "colors": [
                            "#00008b",
                            "#a95aec",
                            "#964B00",
                            "#6c757d",
                            "#000000"
                        ],
                        "sizes": [
                            "L",
                            "M",
                            "S"
                        ]
                    },
                    "additionalMedia": [
                        "https://uploads.example/message-i.png",
                        "https://uploads.example/eldokan.png",
                        "https://uploads.example/default_avatar.png"
                    ],
                    "embeddedVideos": [
                        "https://www.youtube.com/embed/5nG-qIDGC6Y",
                        "https://www.youtube.com/embed/SU_tVY7x6wc"
                    ],
                    "productName": "Test product",
                    "productPrice": 140,
                    "prodPurchasePrice": 70,
                    "productProfit": 35,
                    "productQuantity": 100,
                    "productDescription": "Description shall be written here for this test product and can be edited",
                    "specifications": "• Spec 1\r\n• Spec 2\r\n• Spec 3\r\n• Spec 4",
                    "howToUse": "Instructions on how to use the product are added here and they can be edited",
                    "prodID": "TEST1021",
                    "productWeight": 10,
                    "Category": "اكسسوارات موبايل",
                    "categoryId": "5e85eb3640773a23dcbdd2e7",
                    "productPicture": "https://uploads.example/1128160949.png",
                    "seller": "5e8cfa73f9217c6b696080d0",
                    "sellerName": "01000000002",
                    "createdAt": "2021-05-05T12:28:23.987Z",
                    "updatedAt": "2021-05-23T13:38:22.596Z",
                    "__v": 0
                },
                {
                    "featured": false,
                    "inStock": true,
                    "extraImage1": "",
                    "extraImage2": "",
                    "extraImage3": "",
                    "extraImage4": "",
                    "extraImage5": "",
                    "extraImage6": "",
                    "isExpired": false,
                    "isExternalRetailer": false,
                    "visibleToSellers": [],
                    "productAvailability": "available",
                    "orderCount": 0,
                    "_id": "6098f1a26c9c93140a9e967d",
                    "productName": "Most best product",
                    "productPrice": 100,
                    "prodPurchasePrice": 120,
                    "productProfit": 300,
                    "productQuantity": 1,
                    "productDescription": "dsadas",
                    "prodID": "prod2",
                    "productWeight": 100,
                    "Category": "اجدد المنتجات",
                    "categoryId": "5e85eb3640773a23dcbdd2e6",
                    "productPicture": "https://uploads.example/cd2c7bc7-14a2-4bf7-b706-da9117e62f34.png",
                    "seller": "6043b879ffe8ea4e2c15d4e0",
                    "sellerName": "01000000003",
                    "createdAt": "2021-05-10T08:41:06.714Z",
                    "updatedAt": "2021-05-10T08:41:06.714Z",
                    "__v": 0
                },
                {
                    "featured": false,
                    "inStock": true,
                    "extraImage1": "",
                    "extraImage2": "",
                    "extraImage3": "",
                    "extraImage4": "",
                    "extraImage5": "",
                    "extraImage6": "",
                    "isExpired": false,
                    "isExternalRetailer": true,
                    "visibleToSellers": [],
                    "productAvailability": "available",
                    "orderCount": 0,
                    "_id": "6097cb1333db020754e68003",
                    "productName": "Best Product",
                    "productPrice": 100,
                    "prodPurchasePrice": 90,
                    "productProfit": 20,
                    "productQuantity": 1,
                    "productDescription": "sdasdasda",
                    "prodID": "prod1",
                    "productWeight": 100,
                    "Category": "بيع باي سعر",
                    "categoryId": "5e85eb3640773a23dcbdd2e5",
                    "productPicture": "https://uploads.example/602df901-ba31-48aa-9e95-8f82c66a8601",
                    "seller": "6043b879ffe8ea4e2c15d4e0",
                    "sellerName": "01000000003",
                    "createdAt": "2021-05-09T11:44:19.789Z",
                    "updatedAt": "2021-05-10T08:38:59.333Z",
                    "__v": 0
                },
                {
                    "featured": false,
                    "inStock": true,
                    "extraImage1": "",
                    "extraImage2": "",
                    "extraImage3": "",
                    "extraImage4": "",
                    "extraImage5": "",
                    "extraImage6": "",
                    "isExpired": false,
                    "isExternalRetailer": false,
                    "visibleToSellers": [],
                    "productAvailability": "available",
                    "orderCount": 0,
                    "_id": "5df0f5bd391ea03fb38706f6",
                    "expiryDate": "2020-11-30T22:00:00.000Z",
                    "productName": "Original Guess ( Dare) for Women",
                    "productPrice": 520,
                    "productProfit": 55,
                    "productDescription": "عطر جيس ديرالاصلي  يمتاز هذا العطر بمكونات مميزة  فهي تتضمن مزيج من الزهور، المسك  ياتيك بزجاجة جذابة لتكمل اكسسوارات مجموعة جيس -100 ملي",
                    "prodID": "PR0126",
                    "productWeight": 0.1,
                    "Category": "مستحضرات تجميل",
                    "productPicture": "https://uploads.example/Studio%20tagr-264.jpg",
                    "seller": "5dd0027a9fa6677f97e1f9fd",
                    "sellerName": "admin3",
                    "createdAt": "2019-12-11T13:57:17.328Z",
                    "updatedAt": "2020-08-05T00:36:37.966Z",
                    "__v": 0,
                    "categoryId": "5e85eb3640773a23dcbdd2f4",
                    "isexternalRetailer": false,
                    "productQuantityResubmit": 100,
                    "productQuantityStatus": "not_available",
                    "showProductAvailability": true,
                    "confirmed": null,
                    "delivered": null,
                    "deliveryInProgress": null,
                    "productQuantity": null,
                    "productRunningQuantity": 0,
                    "replacementInProgress": null,
                    "replacementVerified": null,
                    "reserved": -1,
                    "returnInProgress": null,
                    "returnVerified": null
                }
            ],
            "endPages": false,
            "count": 464
        }
        """
    }
}
