/*
 * Holds one employee's attendance detail for a work date as a mutable bean, with plain fields,
 * getters and setters, and no logic. A nested AuditInfoBean describes each entry of the audit
 * list. Nothing is validated or converted, and most values stay strings exactly as assigned,
 * including counts such as lateMins and sumHours. Any parsing or formatting is left to the code
 * that reads them.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class HrWorkDetail {
   /**
    * Null until setAuditInfo is called. The getter returns the stored list itself, so changes made
    * through it show up in this object.
    */
   private List<AuditInfoBean> auditInfo;
   private String auditType;
   /**
    * The only field with a non-null default: a fixed text that getCheckTimes returns until
    * setCheckTimes replaces it. Passing null to the setter clears that default.
    */
   private String checkTimes = "无打卡时间";
   /**
    * Primitive, so an unset id reads as 0 rather than null; the same holds for showType.
    */
   private int employeeId;
   private String groupID;
   private String holidayInfo;
   private String holidayType;
   /**
    * Kept as a string as given rather than a boolean, so callers compare its text themselves.
    */
   private String isShowReject;
   private String lateMins;
   private String name;
   private String operator;
   private String orgID;
   private String remark;
   private String showResult;
   private int showType;
   private String sumHours;
   private String viewType;
   private String workDate;
   private String workId;

   public List<AuditInfoBean> getAuditInfo() {
      return this.auditInfo;
   }

   public String getAuditType() {
      return this.auditType;
   }

   public String getCheckTimes() {
      return this.checkTimes;
   }

   public int getEmployeeId() {
      return this.employeeId;
   }

   public String getGroupID() {
      return this.groupID;
   }

   public String getHolidayInfo() {
      return this.holidayInfo;
   }

   public String getHolidayType() {
      return this.holidayType;
   }

   public String getIsShowReject() {
      return this.isShowReject;
   }

   public String getLateMins() {
      return this.lateMins;
   }

   public String getName() {
      return this.name;
   }

   public String getOperator() {
      return this.operator;
   }

   public String getOrgID() {
      return this.orgID;
   }

   public String getRemark() {
      return this.remark;
   }

   public String getShowResult() {
      return this.showResult;
   }

   public int getShowType() {
      return this.showType;
   }

   public String getSumHours() {
      return this.sumHours;
   }

   public String getViewType() {
      return this.viewType;
   }

   public String getWorkDate() {
      return this.workDate;
   }

   public String getWorkId() {
      return this.workId;
   }

   public void setAuditInfo(List<AuditInfoBean> auditInfo) {
      this.auditInfo = auditInfo;
   }

   public void setAuditType(String auditType) {
      this.auditType = auditType;
   }

   public void setCheckTimes(String checkTimes) {
      this.checkTimes = checkTimes;
   }

   public void setEmployeeId(int employeeId) {
      this.employeeId = employeeId;
   }

   public void setGroupID(String groupID) {
      this.groupID = groupID;
   }

   public void setHolidayInfo(String holidayInfo) {
      this.holidayInfo = holidayInfo;
   }

   public void setHolidayType(String holidayType) {
      this.holidayType = holidayType;
   }

   public void setIsShowReject(String isShowReject) {
      this.isShowReject = isShowReject;
   }

   public void setLateMins(String lateMins) {
      this.lateMins = lateMins;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setOperator(String operator) {
      this.operator = operator;
   }

   public void setOrgID(String orgID) {
      this.orgID = orgID;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setShowResult(String showResult) {
      this.showResult = showResult;
   }

   public void setShowType(int showType) {
      this.showType = showType;
   }

   public void setSumHours(String sumHours) {
      this.sumHours = sumHours;
   }

   public void setViewType(String viewType) {
      this.viewType = viewType;
   }

   public void setWorkDate(String workDate) {
      this.workDate = workDate;
   }

   public void setWorkId(String workId) {
      this.workId = workId;
   }

   /**
    * One audit list entry holding three ints. All of them are 0 when never set, so a stored 0
    * cannot be told apart from a missing value.
    */
   public static class AuditInfoBean {
      private int index;
      private int off;
      private int on;

      public int getIndex() {
         return this.index;
      }

      public int getOff() {
         return this.off;
      }

      public int getOn() {
         return this.on;
      }

      public void setIndex(int index) {
         this.index = index;
      }

      public void setOff(int off) {
         this.off = off;
      }

      public void setOn(int on) {
         this.on = on;
      }
   }
}
