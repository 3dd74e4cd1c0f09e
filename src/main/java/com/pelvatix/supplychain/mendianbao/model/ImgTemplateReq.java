/*
 * Request bean with two ids and a template type. They are Long and Integer rather than primitives,
 * so an unset value stays null instead of 0.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ImgTemplateReq {
   private Long demandID;
   private Long templateID;
   private Integer templateType;

   public Long getDemandID() {
      return this.demandID;
   }

   public Long getTemplateID() {
      return this.templateID;
   }

   public Integer getTemplateType() {
      return this.templateType;
   }

   public void setDemandID(Long demandID) {
      this.demandID = demandID;
   }

   public void setTemplateID(Long templateID) {
      this.templateID = templateID;
   }

   public void setTemplateType(Integer templateType) {
      this.templateType = templateType;
   }
}
