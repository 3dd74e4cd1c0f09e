/*
 * Pairs a work id with its work info text in a mutable bean; both fields start null and are only
 * stored and returned.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HrWorkOrder {
   private String workId;
   private String workInfo;

   public String getWorkId() {
      return this.workId;
   }

   public String getWorkInfo() {
      return this.workInfo;
   }

   public void setWorkId(String workId) {
      this.workId = workId;
   }

   public void setWorkInfo(String workInfo) {
      this.workInfo = workInfo;
   }
}
