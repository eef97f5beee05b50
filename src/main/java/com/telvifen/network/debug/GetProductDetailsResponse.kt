/*
 * Supplies a fixed product-details payload as a raw JSON string, without any network call or
 * parsing of its own. Every call returns the same literal, so a caller can hand it to whatever
 * code would normally parse a live response body. The payload nests all product fields under
 * "data" next to a "msg" string. Those fields include media URL lists, an empty variants block,
 * and stock and order counters. No state is held, so there is no required call order.
 */
package com.telvifen.network.debug

/**
 * Has no fields; an instance exists only to reach success(), so creating one per use costs nothing
 * beyond the allocation.
 */
class GetProductDetailsResponse {
    /**
     * Returns the body as a String rather than a parsed object, so the caller's own JSON
     * deserializer runs just as it would on a live reply. Any mismatch between this shape and the
     * model classes therefore shows up in that deserializer.
     */
    public fun success() : String {
        // The raw triple-quoted string is not passed through trimIndent, so the text starts with a
        // newline and keeps its leading spaces, which JSON parsers skip as whitespace. Raw strings
        // process no escapes, so sequences like \" and \r\n in specifications reach the parser as
        // written and are decoded there into a quote and a carriage return plus line feed. The
        // literal has no dollar sign, so no string template is expanded.
        return  """
        {
            "msg": "Product Found!",
            "data": {
                "inStock": true,
                "extraImage1": "https://media.example/0ec3cbf8-dc60-46c0-9773-b2eab8a76163.jpg",
                "extraImage2": "https://media.example/a89fcaf1-6243-424b-bc1b-8242ac184342.mp4",
                "extraImage3": "https://media.example/a7ee3bf7-2dfc-492b-8cd7-24cd05870727.jpg",
                "extraImage4": "https://media.example/7561d44d-aec3-4f10-9c45-a09af8636988.jpg",
                "extraImage5": "https://media.example/99b9f275-cf63-4f35-a968-6a90dcc83342.jpg",
                "extraImage6": "https://media.example/bf8caf2a-20ab-4d8b-b5d7-e0eb88718411.jpg",
                "isExpired": false,
                "visibleToSellers": [],
                "productAvailability": "available",
                "orderCount": 0,
                "_id": "60d37c16c292217b62157d75",
                "variants": {
                    "colors": [],
                    "sizes": [],
                    "numericSizes": []
                },
                "additionalMedia": [
                    "https://media.example/a770263e-4992-4125-a05a-cd35cdce9ec5.jpg",
                    "https://media.example/b2a280d3-b862-4e52-8a25-54d36ac454e2.jpg",
                    "https://media.example/8789c30b-71f2-466b-af4c-ea0319004c15.jpg",
                    "https://media.example/f5daa712-afd9-439f-aa94-172a6def991f.jpg",
                    "https://media.example/22c581b2-d462-4168-8c18-d47bdcdf1c03.jpg",
                    "https://media.example/f6226075-8601-4913-89a7-3ea451313770.jpg",
                    "https://media.example/13f382c0-a6e8-4d15-ac19-3412e854d96e.jpg",
                    "https://media.example/7fe08cc0-0563-44f8-bd45-14fa64c1e7f7.jpg",
                    "https://media.example/c09de17e-15e1-4497-9ee2-5f8862f4711e.jpg",
                    "https://media.example/a89fcaf1-6243-424b-bc1b-8242ac184342.mp4"
                ],
                "embeddedVideos": [
                    "https://media.example/a89fcaf1-6243-424b-bc1b-8242ac184342.mp4",
                    "https://media.example/a89fcaf1-6243-424b-bc1b-8242ac184342.mp4"
                ],
                "productName": "مسند رأس السيارة للرقبة السحري",
                "productPrice": 250,
                "productProfit": 50,
                "productQuantity": 11111111111,
                "productDescription": "مسند جانبي للرأس لمقعد العربية بجوانب مبطنة ومغطاة بالجلد، قابل للتعديل وبيلف 180 درجة، مناسب لأغلب أنوع العربيات بمقاس قابل للتعديل من 12-25 سم لراحة أكتر وقت النوم في السفر والمشاوير البعيدة",
                "specifications": "• \"المميزات:\r\n• - هيخلي عربيتك مريحة في السفر والمشاوير البعيدة\r\n• -أولادك هيناموا براحتهم في العربية من غير تعب\r\n• -مسند للرأس مع جوانب مبطنة وناعمة من الجلد \r\n• -سهل في التنضيف\r\n• -المسند هيناسب معظم العربيات لأن عرضه قابل للتعديل من 12-25 سم \r\n• -الجوانب بتلف 180 درجة\r\n• الوصف:\r\n• الأبعاد: 36 سم عرض× 21 سم طول× 16 سم عمق\r\n• الخامة: بلاستيك ABS عالي الجودة مع جوانب من الجلد\r\n• محتوي العبوة:\r\n• 1 مسند للرأس\r\n• 8 قطع بلاستيك مطاط لتثبيتها في الكرسي",
                "howToUse": "",
                "prodID": "07CSHR99",
                "productWeight": 1,
                "Category": "عروض تاجر الحصرية",
                "productPicture": "https://media.example/05ef771d-b477-4cfb-acfc-90a6ac3951a1.jpg",
                "seller": "5e722a464507bf0862b890d3",
                "sellerName": "sampleseller01",
                "createdAt": "2020-03-18T14:08:11.313Z",
                "updatedAt": "2020-08-15T11:47:10.042Z",
                "__v": 0,
                "categoryId": "5e85eb3640773a23dcbdd2e4",
                "productQuantityResubmit": 100,
                "specifications": "- some random specifications",
                "howToUse": "How to use description",
                "productQuantityStatus": "available_with_high_qty",
                "showProductAvailability": true,
                "confirmed": 5,
                "delivered": 129,
                "deliveryInProgress": 21,
                "productQuantity": 990,
                "productRunningQuantity": 975,
                "replacementInProgress": 0,
                "replacementVerified": 0,
                "reserved": 24,
                "returnInProgress": 11,
                "returnVerified": 28
            }
        }
        """
    }
}
