/*
 * Returns a fixed JSON orders summary whose five status counts sum to the total of 100, each
 * paired with its percentage string.
 */
package unnamed

class OrdersSummaryResponse {



    fun success(): String {
        // No trimIndent is applied, so the text keeps its leading newline and indentation spaces.
        return """
        {
   "msg":"Orders found!",
   "data":{
      "pending":20,
      "confirmed":25,
      "suspended":5,
      "delivered":25,
      "inProgress":25,
      "total":100,
      "pendingPercentage":"20.00",
      "confirmedPercentage":"25.00",
      "suspendedPercentage":"5.00",
      "deliveredPercentage":"25.00",
      "inProgressPercentage":"25.00"
   }
}
        """
    }

}
