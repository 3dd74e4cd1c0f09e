/*
 * Groups note options under one group name and makes the whole group Parcelable. Its selection
 * rules are kept as strings: minimum and maximum counts, a limit and its text, must and single
 * flags, a note type and an index. writeToParcel writes nine strings and then the FoodNoteBean
 * list, and the Parcel constructor reads them back in that order. Nothing here checks the rule
 * fields against the list, so any use of minNum or maxNum is up to callers.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FoodNoteGroup  implements Parcelable {
    private String limitStr;
    private String additionMust;
    /**
     * Counts are held as text, and nothing checks that minNum is no more than maxNum.
     */
    private String maxNum;
    private String minNum;
    private String notesType;
    private String additionSingle;
    private String groupName;
    private String limit;
    private String idx;

    /**
     * Null after the no-arg constructor until setDetailList is called, but never null after
     * unparcelling, because the Parcel constructor creates a list before filling it.
     */
    private List<FoodNoteBean> detailList;

    public String getLimitStr() {
        return limitStr;
    }

    public void setLimitStr(String limitStr) {
        this.limitStr = limitStr;
    }

    public String getAdditionMust() {
        return additionMust;
    }

    public void setAdditionMust(String additionMust) {
        this.additionMust = additionMust;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public String getNotesType() {
        return notesType;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public String getAdditionSingle() {
        return additionSingle;
    }

    public void setAdditionSingle(String additionSingle) {
        this.additionSingle = additionSingle;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public List<FoodNoteBean> getDetailList() {
        return detailList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this group
     * and through getDetailList.
     */
    public void setDetailList(List<FoodNoteBean> detailList) {
        this.detailList = detailList;
    }

    public FoodNoteGroup() {
    }

    protected FoodNoteGroup(Parcel in) {
        limitStr = in.readString();
        additionMust = in.readString();
        maxNum = in.readString();
        minNum = in.readString();
        notesType = in.readString();
        additionSingle = in.readString();
        groupName = in.readString();
        limit = in.readString();
        idx = in.readString();
        detailList = new ArrayList<>();
        // Passing FoodNoteBean's class loader lets readList find the class, and its CREATOR, for
        // each element that writeList wrote.
        in.readList(detailList, FoodNoteBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(limitStr);
        dest.writeString(additionMust);
        dest.writeString(maxNum);
        dest.writeString(minNum);
        dest.writeString(notesType);
        dest.writeString(additionSingle);
        dest.writeString(groupName);
        dest.writeString(limit);
        dest.writeString(idx);
        dest.writeList(detailList);
    }

    public static final Creator<FoodNoteGroup> CREATOR = new Creator<FoodNoteGroup>() {
        @Override
        public FoodNoteGroup createFromParcel(Parcel in) {
            return new FoodNoteGroup(in);
        }

        @Override
        public FoodNoteGroup[] newArray(int size) {
            return new FoodNoteGroup[size];
        }
    };
}
