package com.pelvatix.supplychain.base.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A task of a home scene. Status 2 is completed; tasks sort by status, then by date.
 */
@Entity
public class TodoBean {
    @Id
    private Long itemID;
    /**
     * The scene whose taskItems list holds this task.
     */
    private long sceneID;
    private int taskStatus;
    private long taskDate;

    @Generated
    public TodoBean(Long itemID, long sceneID, int taskStatus, long taskDate) {
        this.itemID = itemID;
        this.sceneID = sceneID;
        this.taskStatus = taskStatus;
        this.taskDate = taskDate;
    }

    @Generated
    public TodoBean() {
    }

    public Long getItemID() {
        return this.itemID;
    }

    public void setItemID(Long itemID) {
        this.itemID = itemID;
    }

    public long getSceneID() {
        return this.sceneID;
    }

    public void setSceneID(long sceneID) {
        this.sceneID = sceneID;
    }

    public int getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getTaskDate() {
        return this.taskDate;
    }

    public void setTaskDate(long taskDate) {
        this.taskDate = taskDate;
    }
}
