/*
 * Wraps a nullable Event list, so callers must handle it being absent.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class IntegralActivityResp(
   val events:  List<Event>?

)
