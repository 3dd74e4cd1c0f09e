/*
 * Groups the order lines of one goods category under that category's ID, name, code and image
 * path. Bill details and purchase details are kept in two separate lists. Each list starts null
 * and is created on the first add, so a category that never received a line of a kind returns null
 * from that getter, not an empty list.
 */
package com.pelvatix.supplychain.mendianbao.model.template;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：各分类采购单对象
 */
public class DGoodsCategory {

    private Long categoryID;
    private String categoryName;
    private String categoryCode;  // 物料分类编码
    private String categoryImgPath;
    private List<BillDetail> list;
    private List<PurchaseDetail> listPurchase;

    /**
     * Creates the list on the first call, so a caller can add without setting a list first. After
     * setList, lines are appended to the very list that was passed in; after setList(null), the
     * next call starts a new list.
     */
    public void addBillDetail(BillDetail detail) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(detail);
    }

    /**
     * Uses the same lazy creation as addBillDetail, but for purchase lines, which never mix with
     * the bill lines.
     */
    public void addPurchaseDetail(PurchaseDetail detail) {
        if (listPurchase == null) {
            listPurchase = new ArrayList<>();
        }
        listPurchase.add(detail);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public String getCategoryImgPath() {
        return categoryImgPath;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this category. It is null until an add or a set.
     */
    public List<BillDetail> getList() {
        return list;
    }

    public List<PurchaseDetail> getListPurchase() {
        return listPurchase;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryImgPath(String categoryImgPath) {
        this.categoryImgPath = categoryImgPath;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setList(List<BillDetail> list) {
        this.list = list;
    }

    public void setListPurchase(List<PurchaseDetail> listPurchase) {
        this.listPurchase = listPurchase;
    }

    /**
     * Prints both lists through their own toString, so the output grows with the number of lines.
     */
    @Override
    public String toString() {
        return "DGoodsCategory(" +
                "categoryID=" + this.getCategoryID() + ", " +
                "categoryName=" + this.getCategoryName() + ", " +
                "categoryCode=" + this.getCategoryCode() + ", " +
                "categoryImgPath=" + this.getCategoryImgPath() + ", " +
                "list=" + this.getList() + ", " +
                "listPurchase=" + this.getListPurchase() + ")";
    }
}
