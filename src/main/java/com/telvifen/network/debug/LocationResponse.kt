/*
 * Supplies fixed JSON text for location lookups: one location, a list of three, and an error body.
 * Each function returns a raw string literal, so a debug network layer can parse it in place of a
 * server reply.
 */
package com.telvifen.network.debug

object LocationResponse {

    fun success() : String {
        // The raw string is not trimmed, so the result starts with a newline and indentation,
        // which JSON parsers skip as whitespace.
        return  """
        {
              "id": "5e85eb3640773a23dcbdd2e5",
              "barcode": "2234433223",
              "isPickable": true,
              "metadata": {
                  "aisle":"A4",
                  "shelf":"3",
                  "side":"A",
                  "bin":"33",
                  "warehouse":"K01"
              }
        }
    """
    }
    fun successList() : String {
        // The first array element repeats the object from success(). Only the third has isPickable
        // false and a different warehouse, which gives one non-pickable case in the list.
        return  """
        [{
              "id": "5e85eb3640773a23dcbdd2e5",
              "barcode": "2234433223",
              "isPickable": true,
              "metadata": {
                  "aisle":"A4",
                  "shelf":"3",
                  "side":"A",
                  "bin":"33",
                  "warehouse":"K01"
              }
        },
        {
              "id": "5e85eb364555jj4f35",
              "barcode": "38756673892",
              "isPickable": true,
              "metadata": {
                  "aisle":"A1",
                  "shelf":"1",
                  "side":"A1",
                  "bin":"2",
                  "warehouse":"K01"
              }
        },
        {
              "id": "5e854ffe64555jjg5",
              "barcode": "99005885994",
              "isPickable": false,
              "metadata": {
                  "aisle":"Z3",
                  "shelf":"5",
                  "side":"B3",
                  "bin":"20",
                  "warehouse":"K02"
              }
        }
        ]
    """
    }

    fun error() : String {
        // Holds only a numeric code with no message field; the error() functions of
        // UpdateProfileResponse and VariantResponse return the same body.
        return  """
        {
            "code": 100
        }   
    """
    }

}
