/*
 * Holds one approval record: an operation status, the approver's comment, the task name and ID,
 * three approver identity strings, a creation time and a form name, with plain getters and setters
 * and no logic.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ApprovalProcessResp {

    /**
     * Boxed Integer, so a missing status reads back as null rather than 0. Unboxing it into an int
     * while it is unset throws NullPointerException.
     */
    private Integer operStatus;
    private String approvalComment;
    private String taskName;
    private String approveUser;
    private String approveLoginName;
    private String approveUserName;
    /**
     * Boxed Long like operStatus, so null marks an absent time. The class does no conversion and
     * returns the number exactly as stored.
     */
    private Long createTime;
    private String taskId;
    private String formName;

    public String getApprovalComment() {
        return approvalComment;
    }

    public String getApproveLoginName() {
        return approveLoginName;
    }

    public String getApproveUser() {
        return approveUser;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getFormName() {
        return formName;
    }

    public Integer getOperStatus() {
        return operStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public void setApproveLoginName(String approveLoginName) {
        this.approveLoginName = approveLoginName;
    }

    public void setApproveUser(String approveUser) {
        this.approveUser = approveUser;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
