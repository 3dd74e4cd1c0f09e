/*
 * Extends BaseResp with one IntelligentBean under intelligentDetection. That field is null until
 * set, so callers should check it before use.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;

public class IntelligentResp extends BaseResp<Object> {
   private IntelligentBean intelligentDetection;

   public IntelligentBean getIntelligentDetection() {
      return this.intelligentDetection;
   }

   public void setIntelligentDetection(IntelligentBean intelligentDetection) {
      this.intelligentDetection = intelligentDetection;
   }
}
