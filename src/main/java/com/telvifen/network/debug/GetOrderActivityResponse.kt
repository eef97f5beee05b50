/*
 * Fixed JSON body for an order's activity: a data array of two status steps. Each step is keyed by
 * its status name in _id and wraps the stored record in doc. The body also holds endPages false
 * and count 2, which matches the array length.
 */
package com.telvifen.network.debug

object GetOrderActivityResponse {
    /**
     * Both docs share orderObjectId and orderID and differ in orderStatus, order_received then
     * confirmed, with a later createdAt on the second. The first doc uses empty arrays and strings
     * where the second puts null for productReturnQuantities, productReplacedQuantities and
     * deliverySuspendedReason, so a decoder must accept both forms. Only the confirmed doc adds
     * delivery fields such as receiverName, streetName, province and cashOnDelivery, so those
     * fields must be optional. Its orderProfit of -15 needs a signed type, and its
     * productQuantities [5] and productPrices [10] hold one element each. deliveryDate, pickupDate
     * and replacementDate are null in both docs.
     */
    fun success() = """
           {
           "msg":"Orders found!",
           "data":[
              {
                 "_id":"order_received",
                 "doc":{
                    "_id":"61092fb759424e49c4a3cb92",
                    "trackingId":"",
                    "deliveryNotes":"",
                    "isOrderVerified":false,
                    "deliveryDate":null,
                    "replacementDate":null,
                    "pickupDate":null,
                    "deliverySuspendedReason":"",
                    "productQuantities":[
                       
                    ],
                    "orderProfit":0,
                    "productPrices":[
                       
                    ],
                    "productReturnQuantities":[
                       
                    ],
                    "productReplacedQuantities":[
                       
                    ],
                    "productProfits":[
                       
                    ],
                    "failedAttemptsCount":0,
                    "failedAttemptNote":"",
                    "mergeableOrders":[
                       
                    ],
                    "orderStatus":"order_received",
                    "orderObjectId":"61092fb759424e49c4a3cb91",
                    "orderID":"19017/51651",
                    "createdAt":"2021-08-03T11:59:51.366Z",
                    "updatedAt":"2021-08-03T11:59:51.366Z",
                    "__v":0
                 }
              },
              {
                 "_id":"confirmed",
                 "doc":{
                    "_id":"610aa0b9063d6612593eb7e3",
                    "trackingId":"",
                    "deliveryNotes":"",
                    "isOrderVerified":false,
                    "deliveryDate":null,
                    "replacementDate":null,
                    "pickupDate":null,
                    "deliverySuspendedReason":null,
                    "productQuantities":[
                       5
                    ],
                    "orderProfit":-15,
                    "productPrices":[
                       10
                    ],
                    "productReturnQuantities":null,
                    "productReplacedQuantities":null,
                    "productProfits":[
                       
                    ],
                    "failedAttemptsCount":0,
                    "failedAttemptNote":"",
                    "mergeableOrders":[
                       
                    ],
                    "orderStatus":"confirmed",
                    "notes":"",
                    "streetName":"hdieiei",
                    "receiverName":"m",
                    "phoneNumber":"01000000000",
                    "cashOnDelivery":115,
                    "province":"6 اكتوبر",
                    "adminUserId":"5ed3c6a744240942bf8d7637",
                    "suspendedReason":null,
                    "customerRejectedReason":null,
                    "orderObjectId":"61092fb759424e49c4a3cb91",
                    "orderID":"19017/51651",
                    "__v":0,
                    "createdAt":"2021-08-04T14:14:17.471Z",
                    "updatedAt":"2021-08-04T14:14:17.471Z"
                 }
              }
           ],
           "endPages":false,
           "count":2
        } 
        """
}
