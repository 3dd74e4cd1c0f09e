/*
 * Carries a string of item IDs together with an int task status. It can be built empty and filled
 * through setters, or built in one step.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TaskReq {

    /**
     * All IDs are held in one String; however they are joined is decided by whoever builds it.
     */
    String itemIDs;
    int taskStatus;

    /**
     * With this constructor itemIDs stays null and taskStatus stays 0.
     */
    public TaskReq() {
    }

    public TaskReq(String itemIDs, int taskStatus) {
        this.itemIDs = itemIDs;
        this.taskStatus = taskStatus;
    }

    public String getItemIDs() {
        return itemIDs;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setItemIDs(String itemIDs) {
        this.itemIDs = itemIDs;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
