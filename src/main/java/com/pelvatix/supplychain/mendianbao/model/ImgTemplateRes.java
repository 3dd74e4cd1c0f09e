/*
 * Response bean for one template: its id, name, order template type, arrival date and a list of
 * detail records, all stored and returned as given.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.template.ImgTemplateDetailRes;

import java.util.List;

public class ImgTemplateRes {
   private String arrivalDate;
   /**
    * Primitive int, as templateID is a primitive long, so both read as 0 when not set, unlike the
    * nullable ids of the request bean.
    */
   private int orderTemplateType;
   /**
    * Null until set; the getter hands back the stored list itself.
    */
   private List<ImgTemplateDetailRes> records;
   private long templateID;
   private String templateName;

   public String getArrivalDate() {
      return this.arrivalDate;
   }

   public int getOrderTemplateType() {
      return this.orderTemplateType;
   }

   public List<ImgTemplateDetailRes> getRecords() {
      return this.records;
   }

   public long getTemplateID() {
      return this.templateID;
   }

   public String getTemplateName() {
      return this.templateName;
   }

   public void setArrivalDate(String arrivalDate) {
      this.arrivalDate = arrivalDate;
   }

   public void setOrderTemplateType(int orderTemplateType) {
      this.orderTemplateType = orderTemplateType;
   }

   public void setRecords(List<ImgTemplateDetailRes> records) {
      this.records = records;
   }

   public void setTemplateID(long templateID) {
      this.templateID = templateID;
   }

   public void setTemplateName(String templateName) {
      this.templateName = templateName;
   }
}
