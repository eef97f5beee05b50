/*
 * Supplies fixed JSON for a product variant, with an id, an Arabic name and description, a picture
 * URL and an empty attributes array, plus a code-only error body.
 */
package com.telvifen.network.debug

object VariantResponse {

    fun success() : String {
        return  """
        {
              "id": "5e85eb3640773a23dcbdd2e5",
              "name": "طيارة Minion بسينسور",
              "description": "طيارة Minion بسينسور - يوجد معها وصلة شاحن Micro - يوجد به IR Sensor - عيون مضيئى - خفيف الوزن - سريع الحركة - يجب استعماله داخل المنزل",
              "picture": "https://uploads.example/N16549373A_1.jpg",
              "attributes": []
        }
    """
    }
    fun error() : String {
        return  """
        {
            "code": 100
        }   
    """
    }

}
