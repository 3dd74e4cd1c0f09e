/*
 * Describes one goods category that can form a tree: childs holds the next level of categories,
 * goodsList holds the goods filed under it, and filterGoodsList holds a second goods list kept
 * apart from goodsList. The checked flag is UI selection state that Jackson is told to skip. Many
 * fields have getters and setters that only store and return the value.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class GoodsCategory {
    String demandID;
    Long groupID;
    Long categoryID;
    String categoryCode;
    String categoryName;
    String categoryMnemonicCode;
    String parentCode;
    /**
     * parentID and parentCode link this node upward, while childs links it downward; this class
     * keeps nothing that makes the two agree.
     */
    Long parentID;
    Integer sortIndex;
    Integer categoryLevel;
    String isActive;
    String remark;
    String lastActionTime;
    String actionBy;
    Integer subjectCode;
    String subjectName;
    Integer subjectType;
    String sign;
    String flag;
    String isInStorage;
    String isSuppositionalGoods;
    /**
     * Null until set, so code walking the tree by recursing through getChilds must treat null as a
     * leaf.
     */
    List<GoodsCategory> childs;
    List<Goods> goodsList;
    /**
     * Kept separate from goodsList, so setting search results replaces only this reference and
     * leaves the full goods list as it was.
     */
    List<Goods> filterGoodsList;//搜索结果
    /**
     * Jackson neither writes nor reads this flag, so each new or deserialized category starts
     * unchecked.
     */
    @JsonIgnore
    boolean checked;


    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public Integer getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(Integer categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public String getCategoryMnemonicCode() {
        return categoryMnemonicCode;
    }

    public void setCategoryMnemonicCode(String categoryMnemonicCode) {
        this.categoryMnemonicCode = categoryMnemonicCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * category's children.
     */
    public List<GoodsCategory> getChilds() {
        return childs;
    }

    public void setChilds(List<GoodsCategory> childs) {
        this.childs = childs;
    }

    /**
     * Returns the list given to setFilterGoodsList, or null if it was never set.
     */
    public List<Goods> getFilterGoodsList() {
        return filterGoodsList;
    }

    public void setFilterGoodsList(List<Goods> filterGoodsList) {
        this.filterGoodsList = filterGoodsList;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public Long getGroupID() {
        return groupID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public Long getParentID() {
        return parentID;
    }

    public void setParentID(Long parentID) {
        this.parentID = parentID;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Integer getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(Integer subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
