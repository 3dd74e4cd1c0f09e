/*
 * Wraps a single value of type T in a record field that starts null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HttpRecord<T> {
   T record;

   public T getRecord() {
      return this.record;
   }

   public void setRecord(T record) {
      this.record = record;
   }
}
