/*
 * Supplies a fixed, canned reply for a list-of-orders request as one JSON text, so code that
 * expects that reply can run without a server. The class holds no state and takes no input, so
 * every call returns the same text. The payload is a top-level object with a message string, a
 * "data" array of order objects, an "endPages" flag set to false and a numeric "count". Nothing
 * here parses or checks the JSON. A consumer sees it only when its own parser reads the returned
 * string, so a malformed edit shows up there and not at compile time.
 */
package com.telvifen.network.debug

/**
 * Has no constructor parameters, fields or companion members, so callers can create an instance
 * anywhere and call success() any number of times without any required order. The entries in
 * "data" do not share one shape, and a consumer reading this payload meets all of these variants.
 * Some entries carry fields that others omit entirely. "message" is a string in some entries and
 * null in others. "zone.name" is a string or null. "productReplacedQuantities" and
 * "productReturnQuantities" are arrays in most entries but empty strings in one.
 */
class ViewMyOrdersResponse {
    /**
     * Returns the body of a Kotlin raw string literal unchanged, with no trimIndent, so the text
     * begins with a newline and indentation; JSON parsers accept that leading whitespace. Raw
     * strings do no escape processing, so a "\n" inside a notes value reaches the parser as a
     * backslash and an n, which JSON then reads as a newline. A "$" followed by a name or brace
     * would be taken as a Kotlin template, so adding one needs the ${'$'} form. Within an entry,
     * products, productIds, productPrices, productQuantities and productProfits line up by index.
     * For example, with quantities 1, 1, 3 and unit profits 74, 50, 54, orderProfit is 74 + 50 +
     * 3×54 = 286.
     */
    fun success(): String {
        return """
         {
    "msg": "Orders found!",
    "data": [
        {
            "_id": "60d11d7e25c1892c14e79687",
            "zone": {
                "name": "",
                "status": ""
            },
            "phoneNumber2": "",
            "productPrices": [
                190
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5efd28360a85281b75f61bb6"
            ],
            "duplicateOrders": [
                "60c6a471c2e4c902a129ae3e"
            ],
            "productIds": [
                "01011U99"
            ],
            "status": "telvifen_cancelled",
            "orderProfit": 40,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                40
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "sam carter",
            "province": "القاهرة",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 215,
            "pid": "01011U99",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-06-21T23:15:10.463Z",
            "updatedAt": "2021-06-21T23:15:25.521Z",
            "orderNum": 807257,
            "__v": 0,
            "orderID": "5832/807257"
        },
        {
            "_id": "60c8ec9cbd8b57911a9dbdb9",
            "cashOnDelivery": 225,
            "externalName": "api_test",
            "isExternal": true,
            "message": null,
            "orderReceivedBy": "api_test",
            "phoneNumber": "01555550100",
            "province": "بور سعيد",
            "status": "suspended",
            "productIds": [
                "02PFGO99"
            ],
            "productPrices": [
                170
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "test order",
            "products": [
                "60bb6bb0e5cf435493763d40"
            ],
            "productProfits": [
                65
            ],
            "orderProfit": 65,
            "orderNum": 768851,
            "orderID": "5832/768851",
            "isOrderVerified": false,
            "createdAt": "2021-06-15T20:08:28.985Z",
            "updatedAt": "2021-06-19T10:53:53.909Z",
            "receiverName": "Sam Carter",
            "streetName": "test",
            "failedAttemptsCount": 6,
            "failedAttemptNote": " 1-الرقم غير موجود بالخدمه, 2-الرقم مغلق ولايوجد واتس برجاء توفير رقم اخر, 3-الرقم غير موجود بالخدمه, 4-مغلق, 5-الرقم غير موجود بالخدمه, 6-الرقم غير موجود بالخدمه,",
            "productReplacedQuantities": "",
            "productReturnQuantities": "",
            "phoneNumber2": "01555550100",
            "assignedAdmin": {
                "id": "604bb9777882bb5112117284",
                "name": "lena hart",
                "tagerId": 75851
            },
            "assignedAt": "2021-06-16T07:14:44.247Z",
            "detailedAddress": {
                "streetName": "test",
                "building": "",
                "floor": "",
                "apartment": "",
                "landmark": ""
            },
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            },
            "suspendedReason": 6,
            "zone": {
                "name": "",
                "status": "green"
            }
        },
        {
            "_id": "608419c7d77b6e23d6202a00",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 1222215,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:14:47.956Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537712,
            "__v": 0,
            "orderID": "5832/537712",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "608419bfd77b6e23d62029fe",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 1222215,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:14:39.626Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537711,
            "__v": 0,
            "orderID": "5832/537711",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "608419a1d77b6e23d62029fa",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 1222215,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:14:09.355Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537709,
            "__v": 0,
            "orderID": "5832/537709",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "60841986d77b6e23d62029f6",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 1222215,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:13:42.204Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537707,
            "__v": 0,
            "orderID": "5832/537707",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "6084194ad77b6e23d62029ee",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 1,
            "failedAttemptNote": " 1-الرقم مغلق ولايوجد واتس برجاء توفير رقم اخر,",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 115,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:12:42.622Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537703,
            "__v": 0,
            "orderID": "5832/537703",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "60841942d77b6e23d62029ec",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6084193dd77b6e23d62029ea",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 1,
            "failedAttemptNote": " 1-الرقم مغلق ولايوجد واتس برجاء توفير رقم اخر,",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 115,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:12:34.588Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537702,
            "__v": 0,
            "orderID": "5832/537702",
            "assignedAdmin": {
                "id": "605df46e7882bb5112139348",
                "name": "Peter Lang",
                "tagerId": 78797
            },
            "assignedAt": "2021-04-24T13:30:14.751Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "6084193dd77b6e23d62029ea",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6084191ad77b6e23d62029e2",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "suspended",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 2,
            "failedAttemptNote": " 1-الرقم مغلق ولايوجد واتس برجاء توفير رقم اخر, 2-مغلق,",
            "mergeableOrders": [
                "6084193dd77b6e23d62029ea"
            ],
            "shipmentStatus": "",
            "readyToPickup": true,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 115,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:12:29.992Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537701,
            "__v": 0,
            "orderID": "5832/537701",
            "assignedAdmin": {
                "id": "60578b6e7882bb511212d372",
                "name": "rick stone",
                "tagerId": 77783
            },
            "assignedAt": "2021-04-24T13:29:58.416Z",
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            },
            "suspendedReason": 8
        },
        {
            "_id": "6084191ad77b6e23d62029e2",
            "zone": {
                "name": "",
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                85
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5fcf9e512abf035214d7e96a"
            ],
            "duplicateOrders": [
                "60815ccbfab679f74cf9052e",
                "60815f02940730453883f857",
                "60815f4f940730453883f85b",
                "60780e26fcf8d5528ad732ae",
                "60815900d77b6e23d61fbc6b",
                "6083105dd77b6e23d620051c",
                "60809ac9d77b6e23d61fa3fc",
                "60729ab17882bb51121688e2",
                "6076d9fed6144823c4354b3c",
                "6072dd0c7882bb5112169422",
                "6075f96ed6144823c4353193",
                "6084193dd77b6e23d62029ea",
                "60841942d77b6e23d62029ec",
                "6084194ad77b6e23d62029ee",
                "60841986d77b6e23d62029f6",
                "608419a1d77b6e23d62029fa",
                "608419bfd77b6e23d62029fe",
                "608419c7d77b6e23d6202a00",
                "60848f77d77b6e23d6204550",
                "6085452ed77b6e23d6205c99",
                "60880e78d77b6e23d620ddc1",
                "608953bcd77b6e23d621194c",
                "60895caad77b6e23d6211b57",
                "60898a2fd77b6e23d6212ab2",
                "608a2c8cd77b6e23d6214259",
                "608a926fd77b6e23d6215194",
                "608d3a63d77b6e23d621a37f",
                "608f9bd3d77b6e23d6220cd7",
                "60901a3dd77b6e23d62228b5",
                "6090531ad77b6e23d6222fb1",
                "6090d018d77b6e23d6223e37",
                "6091b1b2ff6e3766698f13bf",
                "6091b204ff6e3766698f13cb",
                "6094119bff6e3766698f756d",
                "6094bb6aff6e3766698f8b39",
                "6094bc78ff6e3766698f8b51",
                "6094eaa0ff6e3766698f950a",
                "6097054c54dda83e19868e96"
            ],
            "productIds": [
                "01SM1499"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "readyToPickup": false,
            "receiverName": "asdsadsad",
            "province": "الأسكندرية",
            "streetName": "sadad d sad s",
            "phoneNumber": "01000000000",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 115,
            "pid": "01SM1499",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-04-24T13:11:54.126Z",
            "updatedAt": "2021-05-08T21:40:28.878Z",
            "orderNum": 537697,
            "__v": 0,
            "orderID": "5832/537697",
            "assignedAdmin": {
                "id": "60578b6e7882bb511212d372",
                "name": "rick stone",
                "tagerId": 77783
            },
            "assignedAt": "2021-04-24T13:29:58.416Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            }
        },
        {
            "_id": "607400ac0e6eb8ba64a05f16",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "suspended",
            "province": "كفر الشيخ",
            "phoneNumber": "9855550104",
            "message": null,
            "cashOnDelivery": 192,
            "productIds": [
                "01XCML99"
            ],
            "productPrices": [
                132
            ],
            "productQuantities": [
                2
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "",
            "products": [
                "5f58d591cacf9d495c5149b6"
            ],
            "productProfits": [
                31
            ],
            "orderProfit": 62,
            "orderNum": 488025,
            "orderID": "5832/488025",
            "isOrderVerified": false,
            "createdAt": "2021-04-12T08:11:24.463Z",
            "updatedAt": "2021-06-11T14:55:59.161Z",
            "receiverName": "Victorasdf",
            "streetName": "Sample Road",
            "failedAttemptsCount": 8,
            "failedAttemptNote": " 1-الرقم المطلوب غير صحيح, 2-الرقم المطلوب غير صحيح, 3-الرقم المطلوب غير صحيح, 4-الرقم المطلوب غير صحيح, 5-لايرد, 6-الرقم المطلوب غير صحيح, 7-الرقم المطلوب غير صحيح, 8-مغلق,",
            "phoneNumber2": "",
            "assignedAdmin": {
                "id": "609a8cbb54dda83e1986f110",
                "name": "Nora Vale",
                "tagerId": 89475
            },
            "assignedAt": "2021-06-08T10:27:22.556Z",
            "complain": "asd",
            "rating": 1,
            "detailedAddress": {
                "streetName": "Sample Road",
                "building": "",
                "floor": "",
                "apartment": "",
                "landmark": ""
            },
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            },
            "suspendedReason": 6,
            "zone": {
                "name": "",
                "status": "green"
            }
        },
        {
            "_id": "6072f4d50e6eb8ba64a059e7",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "الدقهلية",
            "phoneNumber": "01555550103",
            "message": null,
            "cashOnDelivery": 916,
            "productIds": [
                "SE0105",
                "03LMBB99",
                "03RSCS06"
            ],
            "productPrices": [
                229,
                150,
                477
            ],
            "productQuantities": [
                1,
                1,
                3
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "",
            "products": [
                "5e00e61a423876482cd6de1d",
                "602ab787c1c3e407c63150ce",
                "600f01cc2c7d6e4889d3924b"
            ],
            "productProfits": [
                74,
                50,
                54
            ],
            "orderProfit": 286,
            "orderNum": 485282,
            "orderID": "5832/485282",
            "isOrderVerified": false,
            "createdAt": "2021-04-11T13:08:37.941Z",
            "updatedAt": "2021-04-27T23:51:59.166Z",
            "receiverName": "test",
            "streetName": "5 sample street",
            "failedAttemptsCount": 6,
            "failedAttemptNote": " 1-لايرد وتم ارسال واتس, 2-هنعاود الاتصال مره اخرى مشغول حاليا, 3-هنعاود الاتصال مره اخرى مشغول حاليا, 4-هنعاود الاتصال مره اخرى مشغول حاليا, 5-هنعاود الاتصال مره اخرى مشغول حاليا, 6-هنعاود الاتصال مره اخرى مشغول حاليا,",
            "phoneNumber2": "",
            "assignedAdmin": {
                "id": "5fcfd0c12abf035214d803bc",
                "name": "Jane Brook",
                "tagerId": 41720
            },
            "assignedAt": "2021-04-21T10:58:02.417Z",
            "customerRejectedReason": 15,
            "shippingInfo": {
                "company": "",
                "trackingNumber": ""
            },
            "zone": {
                "name": "جمصه",
                "status": "green"
            }
        },
        {
            "_id": "6065a1057a2d3fc0d73ac98c",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "بور سعيد",
            "phoneNumber": "9855550104",
            "message": null,
            "cashOnDelivery": 200,
            "productIds": [
                "02AXAE06"
            ],
            "productPrices": [
                125
            ],
            "productQuantities": [
                1
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "",
            "products": [
                "6044bc42408d1a01ab728ea4"
            ],
            "productProfits": [
                25
            ],
            "orderProfit": 25,
            "orderNum": 438523,
            "orderID": "5832/438523",
            "isOrderVerified": false,
            "createdAt": "2021-04-01T10:31:33.539Z",
            "updatedAt": "2021-04-08T15:17:19.230Z",
            "receiverName": "Victor",
            "streetName": "Sample Road",
            "failedAttemptsCount": 4,
            "failedAttemptNote": " 1-الرقم المطلوب غير صحيح, 2-الرقم المطلوب غير صحيح, 3-لايرد, 4-الرقم المطلوب غير صحيح,",
            "phoneNumber2": "",
            "assignedAdmin": {
                "id": "6068ab1d7882bb51121507fd",
                "name": "tom reed",
                "tagerId": 79890
            },
            "assignedAt": "2021-04-04T07:30:08.817Z",
            "mergeableOrders": [],
            "customerRejectedReason": 15,
            "zone": {
                "name": "الحى الاماراتى",
                "status": "red"
            }
        },
        {
            "_id": "60659c2f7a2d3fc0d73ac96c",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "بور سعيد",
            "phoneNumber": "9855550104",
            "message": null,
            "cashOnDelivery": 185,
            "productIds": [
                "02AXAE06"
            ],
            "productPrices": [
                125
            ],
            "productQuantities": [
                1
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "",
            "products": [
                "6044bc42408d1a01ab728ea4"
            ],
            "productProfits": [
                25
            ],
            "orderProfit": 25,
            "orderNum": 438443,
            "orderID": "5832/438443",
            "isOrderVerified": false,
            "createdAt": "2021-04-01T10:10:55.491Z",
            "updatedAt": "2021-04-08T15:15:25.203Z",
            "receiverName": "Victor",
            "streetName": "Sample Road",
            "failedAttemptsCount": 6,
            "failedAttemptNote": " 1-الرقم المطلوب غير صحيح, 2-الرقم المطلوب غير صحيح, 3-الرقم المطلوب غير صحيح, 4-الرقم المطلوب غير صحيح, 5-الرقم المطلوب غير صحيح, 6-الرقم المطلوب غير صحيح,",
            "phoneNumber2": "",
            "assignedAdmin": {
                "id": "605df1e37882bb51121392e7",
                "name": "Owen Pike",
                "tagerId": 78792
            },
            "assignedAt": "2021-04-01T12:12:21.074Z",
            "mergeableOrders": [],
            "customerRejectedReason": 15,
            "zone": {
                "name": "شادر عزام",
                "status": "red"
            }
        },
        {
            "_id": "605c86394dfb23347634df0c",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "القاهرة",
            "phoneNumber": "01555550103",
            "message": null,
            "cashOnDelivery": 360,
            "productIds": [
                "02ASPB08"
            ],
            "productPrices": [
                330
            ],
            "productQuantities": [
                1
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "notes": "test order",
            "products": [
                "60539ed4408d1a01ab753f2b"
            ],
            "productProfits": [
                65
            ],
            "orderProfit": 65,
            "orderNum": 411524,
            "orderID": "5832/411524",
            "isOrderVerified": false,
            "createdAt": "2021-03-25T12:46:49.162Z",
            "updatedAt": "2021-03-26T09:29:01.936Z",
            "receiverName": "Ben",
            "streetName": "5 sample street",
            "failedAttemptsCount": 2,
            "failedAttemptNote": " 1-لايرد وتم ارسال واتس, 2-الرقم المطلوب غير صحيح,",
            "phoneNumber2": "",
            "assignedAdmin": {
                "id": "604bc0d17882bb511211731d",
                "name": "mia ford",
                "tagerId": 75859
            },
            "assignedAt": "2021-03-25T12:58:38.534Z",
            "suspendedReason": 8,
            "zone": {
                "name": null,
                "status": "green"
            },
            "customerRejectedReason": 15
        },
        {
            "_id": "603549007882bb51120ec9eb",
            "zone": {
                "name": "",
                "status": ""
            },
            "phoneNumber2": "",
            "productPrices": [
                245
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5efe12eb0a85281b75f61ea9"
            ],
            "duplicateOrders": [
                "60298a080d37e21f9ada13d1"
            ],
            "productIds": [
                "01SWV806"
            ],
            "status": "telvifen_cancelled",
            "orderProfit": 45,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                45
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "receiverName": "sam carter",
            "province": "الدقهلية",
            "streetName": "test",
            "phoneNumber": "01555550101",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 275,
            "pid": "01SWV806",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-02-23T18:27:12.570Z",
            "updatedAt": "2021-02-23T18:32:08.002Z",
            "orderNum": 315276,
            "__v": 0,
            "orderID": "5832/315276"
        },
        {
            "_id": "602e753b10dc7028880fda19",
            "zone": {
                "name": null,
                "status": "green"
            },
            "phoneNumber2": "",
            "productPrices": [
                125
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f046add0a85281b75f63e07"
            ],
            "duplicateOrders": [],
            "userOrders": [],
            "productIds": [
                "01TP330A"
            ],
            "status": "suspended",
            "orderProfit": 25,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                25
            ],
            "failedAttemptsCount": 3,
            "failedAttemptNote": " 1-الرقم مغلق وتم ارسال واتس, 2-لايرد, 3-مغلق,",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "receiverName": "Max Hill",
            "province": "بور سعيد",
            "streetName": "بور سعيد",
            "phoneNumber": "01555550105",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 155,
            "pid": "01TP330A",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-02-18T14:10:03.676Z",
            "updatedAt": "2021-02-20T19:17:26.606Z",
            "orderNum": 300817,
            "__v": 0,
            "orderID": "5832/300817",
            "assignedAdmin": {
                "id": "5ff33a3052dc1c0445d995a0",
                "name": "leo grant",
                "tagerId": 53302
            },
            "assignedAt": "2021-02-18T14:46:02.870Z",
            "suspendedReason": 6
        },
        {
            "_id": "602e7493a56a12198c4b42ee",
            "zone": {
                "name": "",
                "status": ""
            },
            "phoneNumber2": "",
            "productPrices": [
                150,
                160
            ],
            "productQuantities": [
                1,
                1
            ],
            "products": [
                "600f01cc2c7d6e4889d3924b",
                "600c2f526c7c0c1f9744dc39"
            ],
            "duplicateOrders": [],
            "userOrders": [
                "602e742095b37c038832d301"
            ],
            "productIds": [
                "03RSCS06",
                "02NBCB12"
            ],
            "status": "telvifen_cancelled",
            "orderProfit": 60,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                30,
                30
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "receiverName": "Max Hill",
            "province": "بور سعيد",
            "streetName": "بور سعيد",
            "phoneNumber": "01555550105",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 340,
            "pid": "03RSCS06",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-02-18T14:07:15.917Z",
            "updatedAt": "2021-02-18T14:08:29.999Z",
            "orderNum": 300811,
            "__v": 0,
            "orderID": "5832/300811"
        },
        {
            "_id": "602e742095b37c038832d301",
            "zone": {
                "name": "",
                "status": ""
            },
            "phoneNumber2": "",
            "productPrices": [
                695,
                90
            ],
            "productQuantities": [
                1,
                1
            ],
            "products": [
                "5fd2308b2e7cce7ef6e73769",
                "5fcf84932abf035214d7dad2"
            ],
            "duplicateOrders": [],
            "userOrders": [
                "602e7493a56a12198c4b42ee"
            ],
            "productIds": [
                "01HK1906",
                "03POPSAD"
            ],
            "status": "telvifen_cancelled",
            "orderProfit": 100,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                80,
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "receiverName": "Max Hill",
            "province": "بور سعيد",
            "streetName": "بور سعيد",
            "phoneNumber": "01555550105",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 815,
            "pid": "01HK1906",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-02-18T14:05:20.660Z",
            "updatedAt": "2021-02-18T14:07:18.797Z",
            "orderNum": 300806,
            "__v": 0,
            "orderID": "5832/300806"
        },
        {
            "_id": "602a9f1dba9e645b1e83770e",
            "zone": {
                "name": "",
                "status": ""
            },
            "phoneNumber2": "",
            "productPrices": [
                165
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f0a10ce3e5dc6512a48b617"
            ],
            "duplicateOrders": [],
            "productIds": [
                "04FLWB99"
            ],
            "status": "telvifen_cancelled",
            "orderProfit": 35,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                35
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "shipmentStatus": "",
            "receiverName": "sam carter",
            "province": "الغربية",
            "streetName": "Demo Street, Sample Walk",
            "phoneNumber": "01555550100",
            "orderSource": {
                "pageName": "",
                "pageUrl": ""
            },
            "cashOnDelivery": 195,
            "pid": "04FLWB99",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-02-15T16:19:41.525Z",
            "updatedAt": "2021-02-15T16:19:49.570Z",
            "orderNum": 290992,
            "__v": 0,
            "orderID": "5832/290992"
        },
        {
            "_id": "6024c7d14f1597340b23e096",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "",
            "phoneNumber": "01555550103",
            "message": null,
            "cashOnDelivery": 660,
            "productIds": [
                "03USTW02",
                "03MCCM99"
            ],
            "productPrices": [
                285,
                375
            ],
            "productQuantities": [
                1,
                1
            ],
            "flat_rate_products": [
                "03USTW02",
                "03MCCM99"
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5f75b864bf5ee87c2d29db8f",
                "5f74935bbf5ee87c2d29cd24"
            ],
            "notes": "تجربه الدبلكيت",
            "productProfits": [
                55,
                65
            ],
            "orderProfit": 120,
            "orderNum": 276985,
            "orderID": "5832/276985",
            "isOrderVerified": false,
            "createdAt": "2021-02-11T05:59:45.187Z",
            "updatedAt": "2021-02-14T08:35:39.009Z",
            "receiverName": "testcpm test last",
            "streetName": "ktm12",
            "assignedAdmin": {
                "id": "5fb3e927c94868464894671d",
                "name": "ella wood",
                "tagerId": 39080
            },
            "assignedAt": "2021-02-11T10:33:00.030Z",
            "mergeableOrders": [],
            "customerRejectedReason": 6
        },
        {
            "_id": "6024c7764f1597340b23e091",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "",
            "phoneNumber": "01555550103",
            "message": null,
            "cashOnDelivery": 285,
            "productIds": [
                "03USTW02"
            ],
            "productPrices": [
                285
            ],
            "productQuantities": [
                1
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5f75b864bf5ee87c2d29db8f"
            ],
            "notes": "تجربه الدبلكيت",
            "productProfits": [
                55
            ],
            "orderProfit": 55,
            "orderNum": 276982,
            "orderID": "5832/276982",
            "isOrderVerified": false,
            "createdAt": "2021-02-11T05:58:14.152Z",
            "updatedAt": "2021-02-14T08:35:28.910Z",
            "receiverName": "testcpm test last",
            "streetName": "ktm",
            "assignedAdmin": {
                "id": "5fb3e927c94868464894671d",
                "name": "ella wood",
                "tagerId": 39080
            },
            "assignedAt": "2021-02-11T10:33:00.030Z",
            "mergeableOrders": [],
            "customerRejectedReason": 6
        },
        {
            "_id": "6024c72c4f1597340b23e08c",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "",
            "phoneNumber": "01555550103",
            "message": null,
            "cashOnDelivery": 285,
            "productIds": [
                "03USTW02"
            ],
            "productPrices": [
                285
            ],
            "productQuantities": [
                1
            ],
            "flat_rate_products": [],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5f75b864bf5ee87c2d29db8f"
            ],
            "notes": "تجربه الدبلكيت",
            "productProfits": [
                55
            ],
            "orderProfit": 55,
            "orderNum": 276978,
            "orderID": "5832/276978",
            "isOrderVerified": false,
            "createdAt": "2021-02-11T05:57:00.933Z",
            "updatedAt": "2021-02-14T08:35:16.820Z",
            "receiverName": "test test last",
            "streetName": "test address 8 abo teta of yah",
            "assignedAdmin": {
                "id": "5fb3e927c94868464894671d",
                "name": "ella wood",
                "tagerId": 39080
            },
            "assignedAt": "2021-02-11T10:33:00.030Z",
            "mergeableOrders": [],
            "customerRejectedReason": 6
        },
        {
            "_id": "600706526c7c0c1f9743493f",
            "phoneNumber2": "",
            "productPrices": [
                65
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f04df6b0a85281b75f64589"
            ],
            "duplicateOrders": [],
            "productIds": [
                "03RLNL99"
            ],
            "status": "suspended",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "الرقم غير صحيح",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": "2021-01-19T16:26:26.678Z",
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "receiverName": "sam carter",
            "province": "القاهرة",
            "streetName": "Demo Street, Sample Walk",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 95,
            "pid": "03RLNL99",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2021-01-19T16:18:26.205Z",
            "updatedAt": "2021-01-19T18:06:16.466Z",
            "orderNum": 213522,
            "__v": 0,
            "orderID": "5832/213522"
        },
        {
            "_id": "60054cb0efcce351199cdc31",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "suspended",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 280,
            "productIds": [
                "SE0113"
            ],
            "productPrices": [
                265
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5ef4ddf90a85281b75f5ecf8"
            ],
            "notes": "",
            "productProfits": [
                70
            ],
            "orderProfit": 70,
            "orderNum": 210378,
            "orderID": "5832/210378",
            "isOrderVerified": false,
            "createdAt": "2021-01-18T08:54:08.645Z",
            "updatedAt": "2021-01-24T00:42:04.872Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks",
            "mergeableOrders": [],
            "suspendedReason": 6
        },
        {
            "_id": "5ff9340befcce351199cb9da",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "suspended",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 170,
            "productIds": [
                "08KM4623"
            ],
            "productPrices": [
                140
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5ea70331c374460a32cfd10f"
            ],
            "notes": "",
            "productProfits": [
                40
            ],
            "orderProfit": 40,
            "orderNum": 187854,
            "orderID": "5832/187854",
            "isOrderVerified": false,
            "createdAt": "2021-01-09T04:41:47.337Z",
            "updatedAt": "2021-01-23T23:16:38.572Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks",
            "mergeableOrders": [],
            "suspendedReason": 6
        },
        {
            "_id": "5ff92f51efcce351199cb9c7",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "suspended",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 130,
            "productIds": [
                "02SCLG99"
            ],
            "productPrices": [
                100
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5fabe6abdaad7d634364e94a"
            ],
            "notes": "",
            "productProfits": [
                45
            ],
            "orderProfit": 45,
            "orderNum": 187833,
            "orderID": "5832/187833",
            "isOrderVerified": false,
            "createdAt": "2021-01-09T04:21:37.692Z",
            "updatedAt": "2021-01-23T23:16:31.922Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks",
            "mergeableOrders": [],
            "suspendedReason": 6
        },
        {
            "_id": "5ff92ea1efcce351199cb9c4",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "telvifen_cancelled",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 100,
            "productIds": [
                "02SCLB99"
            ],
            "productPrices": [
                70
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5fabd546daad7d634364e324"
            ],
            "notes": "",
            "productProfits": [
                15
            ],
            "orderProfit": 15,
            "orderNum": 187829,
            "orderID": "5832/187829",
            "isOrderVerified": false,
            "createdAt": "2021-01-09T04:18:41.330Z",
            "updatedAt": "2021-01-09T04:20:04.859Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks"
        },
        {
            "_id": "5ff8a9e4efcce351199cb86a",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "telvifen_cancelled",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 615,
            "productIds": [
                "SE0113",
                "CA2347"
            ],
            "productPrices": [
                265,
                320
            ],
            "productQuantities": [
                1,
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5ef4ddf90a85281b75f5ecf8",
                "5e7a26f2984ea6754e5487f4"
            ],
            "notes": "",
            "productProfits": [
                70,
                65
            ],
            "orderProfit": 135,
            "orderNum": 187115,
            "orderID": "5832/187115",
            "isOrderVerified": false,
            "createdAt": "2021-01-08T18:52:20.804Z",
            "updatedAt": "2021-01-09T04:17:44.797Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks"
        },
        {
            "_id": "5ff8a4e33d6ba5206c64630e",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "telvifen_cancelled",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 645,
            "productIds": [
                "SE0113",
                "CA2347"
            ],
            "productPrices": [
                265,
                320
            ],
            "productQuantities": [
                1,
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5ef4ddf90a85281b75f5ecf8",
                "5e7a26f2984ea6754e5487f4"
            ],
            "notes": "",
            "productProfits": [
                70,
                65
            ],
            "orderProfit": 135,
            "orderNum": 187086,
            "orderID": "5832/187086",
            "isOrderVerified": false,
            "createdAt": "2021-01-08T18:30:59.765Z",
            "updatedAt": "2021-01-09T04:17:42.512Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks"
        },
        {
            "_id": "5ff892003d6ba5206c6462e6",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "telvifen_cancelled",
            "province": "بور سعيد",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 325,
            "productIds": [
                "SE0113"
            ],
            "productPrices": [
                265
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5ef4ddf90a85281b75f5ecf8"
            ],
            "notes": "",
            "productProfits": [
                70
            ],
            "orderProfit": 70,
            "orderNum": 186896,
            "orderID": "5832/186896",
            "isOrderVerified": false,
            "createdAt": "2021-01-08T17:10:24.370Z",
            "updatedAt": "2021-01-09T04:17:53.753Z",
            "receiverName": "Sam Carter",
            "streetName": "test"
        },
        {
            "_id": "5fe35b599c128c2eec33fd56",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "القاهرة",
            "phoneNumber": "39555550107",
            "message": null,
            "cashOnDelivery": 880,
            "productIds": [
                "01T03S02"
            ],
            "productPrices": [
                850
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5f53bb8b549acd39e31f9a46"
            ],
            "notes": "",
            "productProfits": [
                140
            ],
            "orderProfit": 140,
            "orderNum": 153536,
            "orderID": "5832/153536",
            "isOrderVerified": false,
            "createdAt": "2020-12-23T14:59:37.272Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "receiverName": "abacvafa sefsef",
            "streetName": "mkeegks",
            "isUserRead": true,
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fe0e0939c128c2eec33f851",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "القاهرة",
            "phoneNumber": "01555550102",
            "message": null,
            "cashOnDelivery": 140,
            "productIds": [
                "03MFT800"
            ],
            "productPrices": [
                110
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5fdb558e79ad3e558c6efb9b"
            ],
            "notes": "",
            "productProfits": [
                30
            ],
            "orderProfit": 30,
            "orderNum": 150197,
            "orderID": "5832/150197",
            "isOrderVerified": false,
            "createdAt": "2020-12-21T17:51:15.882Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "receiverName": "Sam Carter",
            "streetName": "test dubai",
            "confirmationDate": "2020-12-21T17:51:46.862Z",
            "productReturnQuantities": [
                1
            ],
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fe0dcf59c128c2eec33f84a",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "القاهرة",
            "phoneNumber": "01555550102",
            "message": null,
            "cashOnDelivery": 30,
            "productIds": [
                "03MFT800"
            ],
            "productPrices": [
                110
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5fdb558e79ad3e558c6efb9b"
            ],
            "notes": "",
            "productProfits": [
                30
            ],
            "orderProfit": 0,
            "orderNum": 150181,
            "orderID": "5832/150181",
            "isOrderVerified": false,
            "createdAt": "2020-12-21T17:35:49.162Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "receiverName": "Sam Carter",
            "streetName": "test dubai",
            "confirmationDate": "2020-12-21T17:40:57.673Z",
            "productReturnQuantities": [
                1
            ],
            "productReplacedQuantities": [
                1
            ],
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fe0db139c128c2eec33f845",
            "isExternal": true,
            "externalName": "WooCommerce",
            "orderReceivedBy": "WooCommerce_cart",
            "status": "customer_rejected",
            "province": "القاهرة",
            "phoneNumber": "01555550100",
            "message": null,
            "cashOnDelivery": 140,
            "productIds": [
                "03MFT800"
            ],
            "productPrices": [
                110
            ],
            "productQuantities": [
                1
            ],
            "TagerID": 5832,
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "orderedByName": "01555550100",
            "products": [
                "5fdb558e79ad3e558c6efb9b"
            ],
            "notes": "",
            "productProfits": [
                30
            ],
            "orderProfit": 30,
            "orderNum": 150173,
            "orderID": "5832/150173",
            "isOrderVerified": true,
            "createdAt": "2020-12-21T17:27:47.885Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "receiverName": "Sam Carter",
            "streetName": "test dubai",
            "confirmationDate": "2020-12-21T17:28:24.350Z",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fda2e1579ad3e558c6eb304",
            "phoneNumber2": "",
            "productPrices": [
                75
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5ed4d15944240942bf8d76c5"
            ],
            "duplicateOrders": [],
            "productIds": [
                "06GNDP03"
            ],
            "status": "delivered",
            "orderProfit": 15,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": true,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": "2020-12-16T15:56:49.060Z",
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                15
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "mergeableOrders": [],
            "receiverName": "sam",
            "province": "الساحل الشمالي",
            "streetName": "test",
            "phoneNumber": "01555550106",
            "cashOnDelivery": 120,
            "pid": "06GNDP03",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-12-16T15:56:05.174Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 142332,
            "__v": 0,
            "orderID": "5832/142332",
            "shippingCost": 0,
            "returnCost": 0,
            "totalShippingCost": 0
        },
        {
            "_id": "5fd68453bca57f26c18adb4a",
            "phoneNumber2": "",
            "productPrices": [
                850
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f996b98570b5d22c2a6f5e3"
            ],
            "duplicateOrders": [],
            "productIds": [
                "01K8SW06"
            ],
            "status": "customer_rejected",
            "orderProfit": 100,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "تم انهاء محاوله الاتصال",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                100
            ],
            "failedAttemptsCount": 2,
            "failedAttemptNote": "الهاتف  غير متاح   12:59   7:53",
            "mergeableOrders": [],
            "receiverName": "sam carter",
            "province": "الشرقية",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 880,
            "pid": "01K8SW06",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-12-13T21:14:59.964Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 138572,
            "__v": 0,
            "orderID": "5832/138572",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fc2d51aafd07f5912651415",
            "phoneNumber2": "",
            "productPrices": [
                145
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f3970c49c87cc16adc9cdc4"
            ],
            "duplicateOrders": [],
            "productIds": [
                "03SSPO02"
            ],
            "status": "customer_rejected",
            "orderProfit": 30,
            "message": "Order Not Rejected",
            "shippingNotes": "",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                30
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "receiverName": "sam carter",
            "province": "الغربية",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 175,
            "pid": "03SSPO02",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-28T22:54:18.646Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 115887,
            "__v": 0,
            "orderID": "5832/115887",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fba4070d9897b516b288ad7",
            "phoneNumber2": "",
            "productPrices": [
                70
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f96feaf2c92d519122fc923"
            ],
            "duplicateOrders": [],
            "productIds": [
                "02FWBG99"
            ],
            "status": "customer_rejected",
            "orderProfit": 15,
            "message": "Order Not Rejected",
            "notes": "test",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": "2020-11-22T10:42:14.818Z",
            "isUserRead": true,
            "isAdminRead": true,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                15
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "receiverName": "sam cartre",
            "province": "الغربية",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 100,
            "pid": "02FWBG99",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-22T10:41:52.474Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 105943,
            "__v": 0,
            "orderID": "5832/105943",
            "shippingInfo": {
                "trackingNumber": "1692002",
                "packageId": "iJkc7KIbpu",
                "company": "bosta"
            },
            "ConversationId": "5fba4788d9897b516b288deb",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fb4678f3535ac23f17f2715",
            "phoneNumber2": "",
            "productPrices": [
                95
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f0a0d2b3e5dc6512a48b5ff"
            ],
            "duplicateOrders": [],
            "productIds": [
                "04DR5099"
            ],
            "status": "customer_rejected",
            "orderProfit": 25,
            "message": "Order Not Rejected",
            "notes": "this is a test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "confirmationDate": "2020-11-18T00:15:42.114Z",
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                25
            ],
            "failedAttemptsCount": 0,
            "failedAttemptNote": "",
            "receiverName": "sam carter",
            "province": "الغربية",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 125,
            "pid": "04DR5099",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-18T00:15:11.963Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 100749,
            "__v": 0,
            "orderID": "5832/100749",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fb41ad5e8ec1c136d97b186",
            "phoneNumber2": "",
            "productPrices": [
                95
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f9b3dcddd6f0a37cab4e2e1"
            ],
            "duplicateOrders": [],
            "productIds": [
                "02SCAE06"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": true,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "receiverName": "sam.carter@mail.example",
            "province": "القاهرة",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 125,
            "pid": "02SCAE06",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-17T18:47:49.246Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 100493,
            "__v": 0,
            "orderID": "5832/100493",
            "shippingInfo": {
                "trackingNumber": "6712078",
                "packageId": "ZEQS3BKKoy",
                "company": "bosta"
            },
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fac415ddaad7d6343650163",
            "phoneNumber2": "",
            "productPrices": [
                95
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f9b3e07dd6f0a37cab4e2e4"
            ],
            "duplicateOrders": [],
            "productIds": [
                "02SCAE12"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "notes": "this is a test order don't try to execute on it.",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "receiverName": "sam carter",
            "province": "بور سعيد",
            "streetName": "dubai-test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 125,
            "pid": "02SCAE12",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-11T19:54:05.202Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 94706,
            "__v": 0,
            "orderID": "5832/94706",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5fa9175bdaad7d63436474a0",
            "phoneNumber2": "",
            "productPrices": [
                140
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e9b484802c3db4f2914d644"
            ],
            "duplicateOrders": [],
            "productIds": [
                "01SW9C14"
            ],
            "status": "customer_rejected",
            "orderProfit": 30,
            "message": "Order Not Rejected",
            "notes": "test order\nالرقم خارج الخدمه",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                30
            ],
            "receiverName": "sam cartre",
            "province": "الغربية",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 170,
            "pid": "01SW9C14",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-11-09T10:18:03.428Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 92376,
            "__v": 0,
            "orderID": "5832/92376",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5f981bf941013d0299a0cba9",
            "phoneNumber2": "",
            "productPrices": [
                70
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f1c254e385e3156009c432a"
            ],
            "duplicateOrders": [],
            "productIds": [
                "01PBGK21"
            ],
            "status": "customer_rejected",
            "orderProfit": 15,
            "message": "Order Not Rejected",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": true,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                15
            ],
            "receiverName": "sam carter",
            "province": "بور سعيد",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 115,
            "pid": "01PBGK21",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-10-27T13:09:13.418Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 83068,
            "__v": 0,
            "orderID": "5832/83068",
            "complain": null,
            "rating": 1,
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5f7100fbbf5ee87c2d2982fe",
            "phoneNumber2": "",
            "productPrices": [
                75
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f0fa268385e3156009bec3c"
            ],
            "duplicateOrders": [],
            "productIds": [
                "03MCDR99"
            ],
            "status": "customer_rejected",
            "orderProfit": 20,
            "message": "Order Not Rejected",
            "notes": "This is a test note\nغير موجود بالخدمه 12:50 واتس اب\nغير موجود بالخدمه4:27\nغير موجود بالخدمه 7:48",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": true,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                20
            ],
            "receiverName": "sam cartre",
            "province": "القاهرة الجديدة",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 105,
            "pid": "03MCDR99",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-09-27T21:15:39.665Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 67325,
            "__v": 0,
            "orderID": "5832/67325",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5f6fa46426e57a443a5d8d75",
            "phoneNumber2": "",
            "productPrices": [
                350
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e722b4b4507bf0862b890d4"
            ],
            "duplicateOrders": [],
            "productIds": [
                "PO1037"
            ],
            "status": "customer_rejected",
            "orderProfit": 70,
            "message": "Order Not Rejected",
            "notes": "Test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": true,
            "isAdminRead": true,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                70
            ],
            "receiverName": "Sam carter",
            "province": "القاهرة الجديدة",
            "streetName": "Test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 380,
            "pid": "PO1037",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-09-26T20:28:20.660Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 66815,
            "__v": 0,
            "orderID": "5832/66815",
            "ConversationId": "5f6fa47726e57a443a5d8d7c",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5f6d0f9226e57a443a5d6b97",
            "phoneNumber2": "",
            "productPrices": [
                645
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f6cb7d0b8a1af58fab58bf2"
            ],
            "duplicateOrders": [],
            "productIds": [
                "01SW1006"
            ],
            "status": "customer_rejected",
            "orderProfit": 130,
            "message": "Order Not Rejected",
            "notes": "This is a test order. ",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "productProfits": [
                130
            ],
            "receiverName": "sam carter",
            "province": "القاهرة الجديدة",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 675,
            "pid": "01SW1006",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-09-24T21:28:50.276Z",
            "updatedAt": "2021-01-18T14:47:59.354Z",
            "orderNum": 65788,
            "__v": 0,
            "orderID": "5832/65788",
            "returnCost": 0,
            "totalShippingCost": 0,
            "shippingCost": 0
        },
        {
            "_id": "5f36bd201e0a3a08ce17ae0d",
            "phoneNumber2": "",
            "productPrices": [
                140
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5ef7d44f0a85281b75f5f82f"
            ],
            "duplicateOrders": [],
            "productIds": [
                "08EMSF06"
            ],
            "status": "customer_rejected",
            "orderProfit": 30,
            "message": "Order Not Rejected",
            "notes": "This is a test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "receiverName": "sam",
            "province": "برج العرب",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 170,
            "pid": "08EMSF06",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-14T16:34:40.412Z",
            "updatedAt": "2021-01-18T14:47:58.374Z",
            "orderNum": 49557,
            "__v": 0,
            "orderID": "5832/49557",
            "confirmationDate": "2020-08-14T16:38:08.236Z",
            "returnCost": 0,
            "totalShippingCost": 40,
            "shippingCost": 40
        },
        {
            "_id": "5f36bca91e0a3a08ce17ae08",
            "phoneNumber2": "",
            "productPrices": [
                180
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e7a243a984ea6754e5487ea"
            ],
            "duplicateOrders": [],
            "productIds": [
                "CA2245"
            ],
            "status": "customer_rejected",
            "orderProfit": 40,
            "message": "Order Not Rejected",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "receiverName": "sam",
            "province": "برج العرب",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 210,
            "pid": "CA2245",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-14T16:32:41.060Z",
            "updatedAt": "2021-01-18T14:47:58.374Z",
            "orderNum": 49556,
            "__v": 0,
            "orderID": "5832/49556",
            "returnCost": 0,
            "totalShippingCost": 40,
            "shippingCost": 40
        },
        {
            "_id": "5f2a080ca168de0b1a4158ea",
            "phoneNumber2": "",
            "productPrices": [
                55
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5db6f968be7fd61e47c9ce86"
            ],
            "duplicateOrders": [],
            "productIds": [
                "W1997"
            ],
            "status": "customer_rejected",
            "orderProfit": 15,
            "message": "Order Not Rejected",
            "notes": "test test",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": true,
            "isAdminRead": true,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "receiverName": "sam cartre",
            "province": "بور سعيد",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 100,
            "pid": "W1997",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-05T01:14:52.410Z",
            "updatedAt": "2021-01-18T14:47:56.557Z",
            "orderNum": 45219,
            "__v": 0,
            "orderID": "5832/45219",
            "ConversationId": "5f981abe41013d0299a0cb73",
            "complain": "test rating",
            "rating": 1,
            "returnCost": 0,
            "totalShippingCost": 50,
            "shippingCost": 50
        },
        {
            "_id": "5f2a0563a168de0b1a4158de",
            "phoneNumber2": "",
            "productPrices": [
                275
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e8631b3984ea6754e549452"
            ],
            "duplicateOrders": [],
            "productIds": [
                "PO1041"
            ],
            "status": "customer_rejected",
            "orderProfit": 60,
            "message": "Order Not Rejected",
            "notes": "test test test",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "receiverName": "sam cartre",
            "province": "برج العرب",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 305,
            "pid": "PO1041",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-05T01:03:31.989Z",
            "updatedAt": "2021-01-18T14:47:58.374Z",
            "orderNum": 45217,
            "__v": 0,
            "orderID": "5832/45217",
            "returnCost": 0,
            "totalShippingCost": 40,
            "shippingCost": 40
        },
        {
            "_id": "5f2a0501a168de0b1a4158da",
            "phoneNumber2": "",
            "productPrices": [
                225
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e77b447984ea6754e548663"
            ],
            "duplicateOrders": [],
            "productIds": [
                "CA2165"
            ],
            "status": "customer_rejected",
            "orderProfit": 45,
            "message": "Order Not Rejected",
            "notes": "",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [],
            "productReplacedQuantities": [],
            "receiverName": "sam cartre",
            "province": "بور سعيد",
            "streetName": "test",
            "phoneNumber": "01555550100",
            "cashOnDelivery": 270,
            "pid": "CA2165",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-05T01:01:53.368Z",
            "updatedAt": "2021-01-18T14:47:56.557Z",
            "orderNum": 45216,
            "__v": 0,
            "orderID": "5832/45216",
            "returnCost": 0,
            "totalShippingCost": 50,
            "shippingCost": 50
        },
        {
            "_id": "5f2a038ea168de0b1a4158c0",
            "phoneNumber2": "",
            "productPrices": [
                330
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5f072e76a68575156f4c8125"
            ],
            "duplicateOrders": [],
            "productIds": [
                "06QAAC02"
            ],
            "status": "customer_rejected",
            "orderProfit": 60,
            "message": "Order Not Rejected",
            "notes": "test order",
            "OrderPhoneNum": "01555550100",
            "trackingId": "",
            "deliveryNotes": "",
            "isOrderVerified": false,
            "orderReceivedBy": "Cart",
            "deliveryDate": null,
            "replacementDate": null,
            "isUserRead": false,
            "isAdminRead": false,
            "pickupDate": null,
            "deliverySuspendedReason": "",
            "productReturnQuantities": [
                1
            ],
            "productReplacedQuantities": [],
            "receiverName": "sam",
            "province": "بور سعيد",
            "streetName": "test",
            "phoneNumber": "01555550108",
            "cashOnDelivery": 375,
            "pid": "06QAAC02",
            "sellerName": "AdminDefault",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-08-05T00:55:42.919Z",
            "updatedAt": "2021-01-18T14:47:56.557Z",
            "orderNum": 45214,
            "__v": 0,
            "orderID": "5832/45214",
            "confirmationDate": "2020-08-05T00:55:57.694Z",
            "returnCost": 0,
            "totalShippingCost": 50,
            "shippingCost": 50
        },
        {
            "_id": "5ec5a56144240942bf8d6601",
            "phoneNumber2": "",
            "productPrices": [
                115
            ],
            "productQuantities": [
                1
            ],
            "products": [
                "5e9f6712c9b63f5a6bf22187"
            ],
            "productIds": [],
            "status": "customer_rejected",
            "orderProfit": 30,
            "message": "TEST",
            "notes": "This is a test order by Sam carter",
            "OrderPhoneNum": "01555550100",
            "receiverName": "sam carter",
            "province": "الأسكندرية",
            "streetName": "test, this is a test",
            "phoneNumber": "01555550100",
            "sellerName": "demoseller12",
            "pid": "02TFSP99",
            "productId": "5e9f6712c9b63f5a6bf22187",
            "sellerId": "5e722a464507bf0862b890d3",
            "orderedBy": "5e8cfa73f9217c6b696080d0",
            "TagerID": 5832,
            "orderedByName": "01555550100",
            "createdAt": "2020-05-20T21:47:13.323Z",
            "updatedAt": "2021-01-18T14:47:58.374Z",
            "orderNum": 23030,
            "__v": 0,
            "orderID": "5832/23030",
            "isUserRead": true,
            "ConversationId": "5fba4743d9897b516b288dd0",
            "isAdminRead": true,
            "returnCost": 0,
            "totalShippingCost": 40,
            "shippingCost": 40
        }
    ],
    "endPages": false,
    "count": 54
}
        """
    }

}
