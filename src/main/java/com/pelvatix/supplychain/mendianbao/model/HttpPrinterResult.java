/*
 * Generic result wrapper: data carries a payload of type T next to a result code, message, success
 * flag and trace id, with no logic beyond storing them.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HttpPrinterResult<T> {
   T data;
   String resultcode;
   String resultmsg;
   /**
    * Defaults to false, so a result whose flag was never set reads as failed.
    */
   boolean success;
   private String traceID;

   public T getData() {
      return this.data;
   }

   public String getResultcode() {
      return this.resultcode;
   }

   public String getResultmsg() {
      return this.resultmsg;
   }

   public String getTraceID() {
      return this.traceID;
   }

   public boolean isSuccess() {
      return this.success;
   }

   public void setData(T data) {
      this.data = data;
   }

   public void setResultcode(String resultcode) {
      this.resultcode = resultcode;
   }

   public void setResultmsg(String resultmsg) {
      this.resultmsg = resultmsg;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }

   public void setTraceID(String traceID) {
      this.traceID = traceID;
   }
}
