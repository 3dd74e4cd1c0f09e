/*
 * Extends BaseResp with a voucher count kept as a string, which callers must parse to use it as a
 * number.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;

public class InspectNumResp extends BaseResp<Object> {
   private String voucherCount;

   public String getVoucherCount() {
      return this.voucherCount;
   }

   public void setVoucherCount(String voucherCount) {
      this.voucherCount = voucherCount;
   }
}
