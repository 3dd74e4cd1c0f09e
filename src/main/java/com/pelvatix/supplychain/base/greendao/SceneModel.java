package com.pelvatix.supplychain.base.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.base.DaoSessionManager;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A scene of the shop home (before, during, after business): shown between startDate and endDate
 * (hhmm, e.g. 1100), with its function and tool ids as comma-separated lists and its tasks.
 * taskItems resolves only while a DaoSession is attached. Handed to screens as a Parcelable: a copy
 * read from a parcel is attached to the app's DaoSession again.
 */
@Entity
public class SceneModel implements Parcelable {
    @Id
    private long sceneID;
    private String sceneName;
    private String icon;
    private int startDate;
    private int endDate;
    private String funcIDs;
    private String toolIDs;

    @ToMany(referencedJoinProperty = "sceneID")
    private List<TodoBean> taskItems;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient SceneModelDao myDao;

    @Generated
    public SceneModel(long sceneID, String sceneName, String icon, int startDate, int endDate,
                      String funcIDs, String toolIDs) {
        this.sceneID = sceneID;
        this.sceneName = sceneName;
        this.icon = icon;
        this.startDate = startDate;
        this.endDate = endDate;
        this.funcIDs = funcIDs;
        this.toolIDs = toolIDs;
    }

    @Generated
    public SceneModel() {
    }

    public long getSceneID() {
        return this.sceneID;
    }

    public void setSceneID(long sceneID) {
        this.sceneID = sceneID;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStartDate() {
        return this.startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return this.endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public String getFuncIDs() {
        return this.funcIDs;
    }

    public void setFuncIDs(String funcIDs) {
        this.funcIDs = funcIDs;
    }

    public String getToolIDs() {
        return this.toolIDs;
    }

    public void setToolIDs(String toolIDs) {
        this.toolIDs = toolIDs;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<TodoBean> getTaskItems() {
        if (taskItems == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TodoBeanDao targetDao = daoSession.getTodoBeanDao();
            List<TodoBean> taskItemsNew = targetDao._querySceneModel_TaskItems(sceneID);
            synchronized (this) {
                if (taskItems == null) {
                    taskItems = taskItemsNew;
                }
            }
        }
        return taskItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetTaskItems() {
        taskItems = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSceneModelDao() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sceneID);
        dest.writeString(sceneName);
        dest.writeString(icon);
        dest.writeInt(startDate);
        dest.writeInt(endDate);
        dest.writeString(funcIDs);
        dest.writeString(toolIDs);
    }

    public static final Creator<SceneModel> CREATOR = new Creator<SceneModel>() {
        @Override
        public SceneModel createFromParcel(Parcel in) {
            SceneModel scene = new SceneModel(in.readLong(), in.readString(), in.readString(), in.readInt(),
                    in.readInt(), in.readString(), in.readString());
            scene.__setDaoSession(DaoSessionManager.getDaoSession());
            return scene;
        }

        @Override
        public SceneModel[] newArray(int size) {
            return new SceneModel[size];
        }
    };
}
