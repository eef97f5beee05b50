/*
 * Provides fixed pick-list replies as raw JSON strings from a stateless singleton: success() gives
 * a list of variants with quantities, and error() gives an error body.
 */
package com.telvifen.network.debug

object GetPickListResponse {
    /**
     * Unlike the payment-history reply, the top level here is a bare array rather than an object.
     * Each of its three items pairs a variant, whose attributes array is empty, with a quantity of
     * 5, 3 or 10, for a total of 18.
     */
    fun success() = """
        [
          {
          "variant": {
              "id": "5e85eb3640773a23dcbdd2e5",
              "name": "طيارة Minion بسينسور",
              "description": "طيارة Minion بسينسور - يوجد معها وصلة شاحن Micro - يوجد به IR Sensor - عيون مضيئى - خفيف الوزن - سريع الحركة - يجب استعماله داخل المنزل",
              "picture": "https://uploads.media.example/N16549373A_1.jpg",
              "attributes": []
                    },
         "quantity": 5
          },
          
          {
          "variant": {
              "id": "60928f67bf266a2214e022b2",
              "name": "Original Guess ( Dare) for Women",
              "description": "عطر جيس ديرالاصلي  يمتاز هذا العطر بمكونات مميزة  فهي تتضمن مزيج من الزهور، المسك  ياتيك بزجاجة جذابة لتكمل اكسسوارات مجموعة جيس -100 ملي",
              "picture": "https://uploads.media.example/Studio%20tagr-264.jpg",
              "attributes": []
                    },
         "quantity": 3
          },
          
          {
          "variant": {
              "id": "5f1c20a3385e3156009c42d7",
              "name": "Test product",
              "description": "Description shall be written here for this test product and can be edited",
              "picture": "https://uploads.media.example/1128160949.png",
              "attributes": []
                    },
         "quantity": 10
          }
          
        ]
    """

    /**
     * Returns an object carrying only a code field, so a parser of this reply must accept an
     * object here where success() gives an array.
     */
    fun error()= """
        {
            "code": 100
        }   
    """
}
