/*
 * Plain holder for a materials analysis result: four String figures (amount, cost, count and
 * maoli), two lists of InventoryOutData named up and down, and for each list a size and an over-10
 * size kept as Strings. Nothing is computed here. The sizes are stored as given and are not
 * derived from the lists, so they can differ from upList.size() and downList.size().
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.model.inventory.InventoryOutData;

import java.util.List;

/**
 * 物料分析
 */
public class MaterialsAnalysisData {
    private String amount;
    private String cost;
    private String count;
    /**
     * Both lists are null until set, so callers must check them before iterating.
     */
    private List<InventoryOutData> downList;
    /**
     * The size counts are Strings, so comparing or adding them needs parsing first.
     */
    private String downOver10Size;
    private String downSize;
    private String maoli;
    private List<InventoryOutData> upList;
    private String upOver10Size;
    private String upSize;

    public String getAmount() {
        return this.amount;
    }

    public String getCost() {
        return this.cost;
    }

    public String getCount() {
        return this.count;
    }

    public List<InventoryOutData> getDownList() {
        return this.downList;
    }

    public String getDownOver10Size() {
        return this.downOver10Size;
    }

    public String getDownSize() {
        return this.downSize;
    }

    public String getMaoli() {
        return this.maoli;
    }

    public List<InventoryOutData> getUpList() {
        return this.upList;
    }

    public String getUpOver10Size() {
        return this.upOver10Size;
    }

    public String getUpSize() {
        return this.upSize;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDownList(List<InventoryOutData> downList) {
        this.downList = downList;
    }

    public void setDownOver10Size(String downOver10Size) {
        this.downOver10Size = downOver10Size;
    }

    public void setDownSize(String downSize) {
        this.downSize = downSize;
    }

    public void setMaoli(String maoli) {
        this.maoli = maoli;
    }

    public void setUpList(List<InventoryOutData> upList) {
        this.upList = upList;
    }

    public void setUpOver10Size(String upOver10Size) {
        this.upOver10Size = upOver10Size;
    }

    public void setUpSize(String upSize) {
        this.upSize = upSize;
    }
}
