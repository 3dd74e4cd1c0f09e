/*
 * Holds an audit submission: the group ID, the operator, the audit type and a list of entries.
 * Each entry pairs an ID with an audit result, and all values are plain fields with getters and
 * setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class HRAudit {

    /**
     * This is a primitive long, so an unset group ID reads as 0, not null.
     */
    private long groupID;
    private String operator;
    private String auditType;

    /**
     * Stays null until setAuditJson is called, because no empty list is made.
     */
    private List<AuditJsonBean> auditJson;

    public List<AuditJsonBean> getAuditJson() {
        return auditJson;
    }

    public String getAuditType() {
        return auditType;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getOperator() {
        return operator;
    }

    public void setAuditJson(List<AuditJsonBean> auditJson) {
        this.auditJson = auditJson;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    public static class AuditJsonBean {

        private String id;
        private String auditResult;

        public AuditJsonBean() {
        }

        /**
         * Sets both fields at once; the no-argument constructor leaves both null.
         */
        public AuditJsonBean(String id, String auditResult) {
            this.id = id;
            this.auditResult = auditResult;
        }

        public String getAuditResult() {
            return auditResult;
        }

        public String getId() {
            return id;
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
