/*
 * Holds one goods line of an inventory count and can be flattened into an Android Parcel and
 * rebuilt from it. Two static factories build a line. One starts from a Goods record: its counts
 * begin at zero, and its display unit and conversion factor come from the shop's inventory-unit
 * setting. The other starts from an InvetoryGoods record and copies its counts, ledger figures,
 * gain/loss values and all unit factors. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must always change together. Equality and hashing depend
 * only on goodsID, so a hash-based set or map keeps at most one line per goods.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.base.config.UserConfig;

/**
 * A mutable bean: every field starts at its Java default (0, false or null) until a factory or a
 * setter fills it.
 */
public class InvetoryDetail implements Parcelable {
    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel; each
     * single instance goes through the protected Parcel constructor.
     */
    public static final Creator<InvetoryDetail> CREATOR = new Creator<InvetoryDetail>() {
        @Override
        public InvetoryDetail createFromParcel(Parcel in) {
            return new InvetoryDetail(in);
        }

        @Override
        public InvetoryDetail[] newArray(int size) {
            // The returned array holds only null slots; the framework fills them with instances
            // afterwards.
            return new InvetoryDetail[size];
        }
    };


    //商品ID
    private long goodsID;
    //商品编码
    private String goodsCode;
    //商品名称
    private String goodsName;
    //分类ID
    private long categoryID;
    //分类编码
    private String categoryCode;
    //分类名称
    private String categoryName;
    //规格
    private String inventoryNorm;
    //单位
    private String inventoryUnit;
    //库存数量
    private double inventoryNum;
    //库存数量
    private String inventoryNumView;
    //辅助单位数量
    private double inventoryAuxiliaryNum;
    //辅助单位数量
    private String inventoryAuxiliaryNumView;
    //盈亏数量（辅助）
    private double winLostAuxiliaryNum;
    //盈亏金额
    private double winLostAmount;
    //盈亏金额
    private String winLostAmountView;
    //盈亏数量
    private double winLostNum;
    //盈亏数量
    private String winLostNumView;
    //序号
    private int sortIndex;
    //是否计入有效库存计算 是1 否0
    private int isValidChecked;
    //是否选中
    private boolean isSelect;
    //电子账户金额
    private double accountAmount;
    //电子账户金额
    private String accountAmountView;
    //电子账户辅助数量
    private double accountAuxiliaryNum;
    //电子账户数量
    private double accountNum;
    //电子账户数量
    private String accountNumView;
    //辅助单位
    private String assistUnit;
    //展示数量(根据用户设置来定)
    private double showInventoryNum;
    //展示单位(根据用户设置来定)
    private String showInventoryUnit;
    //换算系数
    private double unitper;
    //换算系数 标准单位
    private double standardUnitper;
    //换算系数 采购单位
    private double purchaseUnitper;
    //换算系数 订货单位
    private double orderUnitper;
    //换算系数 核算单位
    private double costUnitper;

    /**
     * Both factories start from this empty instance and then fill it through the setters.
     */
    public InvetoryDetail() {
    }


    /**
     * Reads all 33 fields in the same sequence and with the same types that writeToParcel writes
     * them. Adding, removing or reordering a field on only one side shifts every later read, so
     * the rebuilt line silently gets wrong values or the read fails.
     */
    protected InvetoryDetail(Parcel in) {
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        categoryID = in.readLong();
        categoryCode = in.readString();
        categoryName = in.readString();
        inventoryNorm = in.readString();
        inventoryUnit = in.readString();
        inventoryNum = in.readDouble();
        inventoryNumView = in.readString();
        inventoryAuxiliaryNum = in.readDouble();
        inventoryAuxiliaryNumView = in.readString();
        winLostAuxiliaryNum = in.readDouble();
        winLostAmount = in.readDouble();
        winLostAmountView = in.readString();
        winLostNum = in.readDouble();
        winLostNumView = in.readString();
        sortIndex = in.readInt();
        isValidChecked = in.readInt();
        // The boolean travels as a single byte, and any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        accountAmount = in.readDouble();
        accountAmountView = in.readString();
        accountAuxiliaryNum = in.readDouble();
        accountNum = in.readDouble();
        accountNumView = in.readString();
        assistUnit = in.readString();
        showInventoryNum = in.readDouble();
        showInventoryUnit = in.readString();
        unitper = in.readDouble();
        standardUnitper = in.readDouble();
        purchaseUnitper = in.readDouble();
        orderUnitper = in.readDouble();
        costUnitper = in.readDouble();
    }

    /**
     * Builds a new count line for a goods item. The counted and shown quantities start at 0, the
     * spec text comes from the goods description, and the base unit is the standard unit. Ledger
     * figures, gain/loss values, sort index, assist unit and the four per-unit factors (standard,
     * purchase, order, cost) are left at their defaults.
     */
    public static InvetoryDetail createDetail(Goods goods){
        InvetoryDetail detail = new InvetoryDetail();
        detail.setGoodsID(goods.getGoodsID());
        detail.setGoodsName(goods.getGoodsName());
        detail.setGoodsCode(goods.getGoodsCode());
        detail.setCategoryName(goods.getCategoryName());
        detail.setCategoryID(goods.getCategoryID());
        detail.setCategoryCode(goods.getCategoryCode());
        detail.setIsValidChecked(goods.getIsValidChecked());
        detail.setInventoryNorm(goods.getGoodsDesc());
        detail.setInventoryNum(0);
        detail.setInventoryUnit(goods.getStandardUnit());
        detail.setShowInventoryNum(0);
        // The shop's inventory-unit setting decides which of the goods' units the count is shown
        // in. It is read on each call, so a changed setting affects only lines built after the
        // change.
        String invetoryShowDigit = UserConfig.getShop().getInventoryUnit();
        String unit;
        double unitper;
        // Codes "1" to "4" select the standard, purchase, order and cost unit, each with its
        // matching factor. For example, "3" gives goods.getOrderUnit() as the shown unit and
        // goods.getOrderUnitper() as unitper.
        if("1".equals(invetoryShowDigit)){
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        }else if("2".equals(invetoryShowDigit)){
            unit = goods.getPurchaseUnit();
            unitper = goods.getPurchaseUnitper();
        }else if("3".equals(invetoryShowDigit)){
            unit = goods.getOrderUnit();
            unitper = goods.getOrderUnitper();
        }else if("4".equals(invetoryShowDigit)){
            unit = goods.getCostUnit();
            unitper = goods.getCostUnitper();
        }else {
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        }

        // Only the chosen factor is stored, in unitper; showInventoryNum stays 0, so no quantity
        // is converted at this point.
        detail.setShowInventoryUnit(unit);
        detail.setUnitper(unitper);

        return detail;
    }


    /**
     * Rebuilds a line from an InvetoryGoods record, copying identity, sort index, counts, ledger
     * figures, gain/loss amounts, every unit factor and the shown quantity and unit as they are.
     * The *View strings, winLostAuxiliaryNum and isSelect are not copied and keep their defaults.
     */
    public static InvetoryDetail createDetail(InvetoryGoods goods){
        InvetoryDetail detail = new InvetoryDetail();
        detail.setGoodsID(goods.getGoodsID());
        detail.setGoodsName(goods.getGoodsName());
        detail.setGoodsCode(goods.getGoodsCode());
        detail.setCategoryID(goods.getCategoryID());
        detail.setCategoryCode(goods.getCategoryCode());
        detail.setCategoryName(goods.getCategoryName());
        detail.setSortIndex(goods.getSortIndex());

        detail.setInventoryNorm(goods.getInventoryNorm());
        detail.setInventoryNum(goods.getInventoryNum());
        detail.setInventoryUnit(goods.getInventoryUnit());
        detail.setInventoryAuxiliaryNum(goods.getInventoryAuxiliaryNum());

        detail.setIsValidChecked(goods.getIsValidChecked());
        detail.setAccountNum(goods.getAccountNum());
        detail.setAccountAmount(goods.getAccountAmount());
        detail.setAccountAuxiliaryNum(goods.getAccountAuxiliaryNum());
        detail.setWinLostAmount(goods.getWinLostAmount());
        detail.setWinLostNum(goods.getWinLostNum());

        detail.setAssistUnit(goods.getAssistUnit());
        // All five factors are copied here, unlike the Goods factory, which sets only unitper.
        detail.setUnitper(goods.getUnitper());
        detail.setStandardUnitper(goods.getStandardUnitper());
        detail.setPurchaseUnitper(goods.getPurchaseUnitper());
        detail.setOrderUnitper(goods.getOrderUnitper());
        detail.setCostUnitper(goods.getCostUnitper());

        // The shown quantity and unit are copied as stored, not recomputed from unitper or the
        // current shop setting.
        detail.setShowInventoryNum(goods.getShowInventoryNum());
        detail.setShowInventoryUnit(goods.getShowInventoryUnit());

        return detail;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(goodsID);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeLong(categoryID);
        dest.writeString(categoryCode);
        dest.writeString(categoryName);
        dest.writeString(inventoryNorm);
        dest.writeString(inventoryUnit);
        dest.writeDouble(inventoryNum);
        dest.writeString(inventoryNumView);
        dest.writeDouble(inventoryAuxiliaryNum);
        dest.writeString(inventoryAuxiliaryNumView);
        dest.writeDouble(winLostAuxiliaryNum);
        dest.writeDouble(winLostAmount);
        dest.writeString(winLostAmountView);
        dest.writeDouble(winLostNum);
        dest.writeString(winLostNumView);
        dest.writeInt(sortIndex);
        dest.writeInt(isValidChecked);
        // Encodes the boolean as 1 for true and 0 for false.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeDouble(accountAmount);
        dest.writeString(accountAmountView);
        dest.writeDouble(accountAuxiliaryNum);
        dest.writeDouble(accountNum);
        dest.writeString(accountNumView);
        dest.writeString(assistUnit);
        dest.writeDouble(showInventoryNum);
        dest.writeString(showInventoryUnit);
        dest.writeDouble(unitper);
        dest.writeDouble(standardUnitper);
        dest.writeDouble(purchaseUnitper);
        dest.writeDouble(orderUnitper);
        dest.writeDouble(costUnitper);
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public String getAccountAmountView() {
        return accountAmountView;
    }

    public double getAccountAuxiliaryNum() {
        return accountAuxiliaryNum;
    }

    public double getAccountNum() {
        return accountNum;
    }

    public String getAccountNumView() {
        return accountNumView;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getInventoryAuxiliaryNum() {
        return inventoryAuxiliaryNum;
    }

    public String getInventoryAuxiliaryNumView() {
        return inventoryAuxiliaryNumView;
    }

    public String getInventoryNorm() {
        return inventoryNorm;
    }

    public double getInventoryNum() {
        return inventoryNum;
    }

    public String getInventoryNumView() {
        return inventoryNumView;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    public int getIsValidChecked() {
        return isValidChecked;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public double getShowInventoryNum() {
        return showInventoryNum;
    }

    public String getShowInventoryUnit() {
        return showInventoryUnit;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public double getStandardUnitper() {
        return standardUnitper;
    }

    public double getUnitper() {
        return unitper;
    }

    public double getWinLostAmount() {
        return winLostAmount;
    }

    public String getWinLostAmountView() {
        return winLostAmountView;
    }

    public double getWinLostAuxiliaryNum() {
        return winLostAuxiliaryNum;
    }

    public double getWinLostNum() {
        return winLostNum;
    }

    public String getWinLostNumView() {
        return winLostNumView;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setAccountAmountView(String accountAmountView) {
        this.accountAmountView = accountAmountView;
    }

    public void setAccountAuxiliaryNum(double accountAuxiliaryNum) {
        this.accountAuxiliaryNum = accountAuxiliaryNum;
    }

    public void setAccountNum(double accountNum) {
        this.accountNum = accountNum;
    }

    public void setAccountNumView(String accountNumView) {
        this.accountNumView = accountNumView;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setInventoryAuxiliaryNum(double inventoryAuxiliaryNum) {
        this.inventoryAuxiliaryNum = inventoryAuxiliaryNum;
    }

    public void setInventoryAuxiliaryNumView(String inventoryAuxiliaryNumView) {
        this.inventoryAuxiliaryNumView = inventoryAuxiliaryNumView;
    }

    public void setInventoryNorm(String inventoryNorm) {
        this.inventoryNorm = inventoryNorm;
    }

    public void setInventoryNum(double inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setInventoryNumView(String inventoryNumView) {
        this.inventoryNumView = inventoryNumView;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowInventoryNum(double showInventoryNum) {
        this.showInventoryNum = showInventoryNum;
    }

    public void setShowInventoryUnit(String showInventoryUnit) {
        this.showInventoryUnit = showInventoryUnit;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStandardUnitper(double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public void setWinLostAmount(double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    public void setWinLostAmountView(String winLostAmountView) {
        this.winLostAmountView = winLostAmountView;
    }

    public void setWinLostAuxiliaryNum(double winLostAuxiliaryNum) {
        this.winLostAuxiliaryNum = winLostAuxiliaryNum;
    }

    public void setWinLostNum(double winLostNum) {
        this.winLostNum = winLostNum;
    }

    public void setWinLostNumView(String winLostNumView) {
        this.winLostNumView = winLostNumView;
    }

    @Override
    public int hashCode() {
        // The hash comes from the text "InvetoryDetail" followed by goodsID, so goodsID 42 hashes
        // the string "InvetoryDetail42". No other field takes part.
        return ("InvetoryDetail" + goodsID).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Apart from identical references, objects count as equal whenever their hash codes match.
        // Two lines with the same goodsID are therefore equal even when their quantities, units or
        // selection differ.
        if (hashCode() != obj.hashCode()) return false;
        return true;
    }

}
