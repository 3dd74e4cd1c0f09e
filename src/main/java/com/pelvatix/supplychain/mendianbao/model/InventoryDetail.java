/*
 * Builds and carries one stock-count line for a single goods item: identity, category, counted and
 * book quantities, amounts, several unit names with their conversion factors, and list-screen
 * flags. Static factories fill a new instance from an InventoryGoods record, a Goods record or a
 * barcode lookup result. The Goods-based and barcode-based factories pick the displayed unit and
 * factor from the shop's inventory-unit setting in UserConfig. The Parcelable members pass a fixed
 * ordered subset of fields between Android components, and every parcel reader must follow the
 * order writeToParcel uses. Jackson annotations keep the UI-only flags out of JSON, and equality
 * depends only on goodsID.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;
import java.util.Objects;

/**
 * Instances are mutable beans: the factories and callers fill them through setters, and no method
 * here checks one field against another, such as a unit name against its factor.
 */
public class InventoryDetail implements Parcelable {

    /**
     * Copies a count line that already exists. Nullable numeric getters are turned into 0 before
     * they reach the primitive setters, so a missing count or book value reads as 0 rather than
     * failing on unboxing. checkedWay and inventoryUnitper are not set here and keep their
     * defaults, null and 0.
     */
    public static InventoryDetail createDetail(InventoryGoods res) {
        InventoryDetail inventoryDetail = new InventoryDetail();
        inventoryDetail.setGoodsID(res.getGoodsID());
        inventoryDetail.setGoodsName(res.getGoodsName());
        inventoryDetail.setGoodsDesc(res.getGoodsDesc());
        inventoryDetail.setGoodsCode(res.getGoodsCode());
        inventoryDetail.setCategoryID(res.getCategoryID());
        inventoryDetail.setCategoryCode(res.getCategoryCode());
        inventoryDetail.setCategoryName(res.getCategoryName());
        // A null sort index becomes 0, so such rows take index 0 in any ordering by sortIndex.
        inventoryDetail.setSortIndex(res.getSortIndex() == null ? 0 : res.getSortIndex());
        inventoryDetail.setInventoryNorm(res.getInventoryNorm());
        // Unlike the three factories below, this one keeps the source's own count instead of
        // starting from 0.
        inventoryDetail.setInventoryNum(res.getInventoryNum() == null ? 0d : res.getInventoryNum());
        inventoryDetail.setInventoryUnit(res.getInventoryUnit());
        inventoryDetail.setInventoryAuxiliaryNum(res.getInventoryAuxiliaryNum() == null ? 0d : res.getInventoryAuxiliaryNum());
        inventoryDetail.setIsValidChecked(res.getIsValidChecked());
        inventoryDetail.setAccountNum(res.getAccountNum() == null ? 0d : res.getAccountNum());
        inventoryDetail.setAccountAmount(res.getAccountAmount() == null ? 0d : res.getAccountAmount());
        inventoryDetail.setAccountAuxiliaryNum(res.getAccountAuxiliaryNum() == null ? 0d : res.getAccountAuxiliaryNum());
        inventoryDetail.setWinLostAmount(res.getWinLostAmount() == null ? 0d : res.getWinLostAmount());
        inventoryDetail.setWinLostNum(res.getWinLostNum() == null ? 0d : res.getWinLostNum());
        inventoryDetail.setAssistUnit(res.getAssistUnit());
        inventoryDetail.setStockAveragePrice(res.getStockAveragePrice());
        inventoryDetail.setInventoryAmount(res.getInventoryAmount());
        inventoryDetail.setDisplayAmount(res.getDisplayAmount());
        inventoryDetail.setUnitper(res.getUnitper() == null ? 0d : res.getUnitper());
        inventoryDetail.setStandardUnitper(res.getStandardUnitper() == null ? 0d : res.getStandardUnitper());
        inventoryDetail.setPurchaseUnitper(res.getPurchaseUnitper() == null ? 0d : res.getPurchaseUnitper());
        inventoryDetail.setOrderUnitper(res.getOrderUnitper() == null ? 0d : res.getOrderUnitper());
        inventoryDetail.setCostUnitper(res.getCostUnitper() == null ? 0d : res.getCostUnitper());
        // The four per-unit quantities are not copied directly but passed through
        // CommonUitls.parseYuanAmount, and the double it returns is stored.
        inventoryDetail.setStandardNum(CommonUitls.parseYuanAmount(res.getStandardNum()));
        inventoryDetail.setStandardUnit(res.getStandardUnit());
        inventoryDetail.setPurchaseNum(CommonUitls.parseYuanAmount(res.getPurchaseNum()));
        inventoryDetail.setPurchaseUnit(res.getPurchaseUnit());
        inventoryDetail.setOrderNum(CommonUitls.parseYuanAmount(res.getOrderNum()));
        inventoryDetail.setOrderUnit(res.getOrderUnit());
        inventoryDetail.setCostNum(CommonUitls.parseYuanAmount(res.getCostNum()));
        inventoryDetail.setCostUnit(res.getCostUnit());

        // The displayed count gets the same null-to-0 rule as the base count, but it is copied on
        // its own, with no conversion from inventoryNum.
        inventoryDetail.setShowInventoryNum(res.getShowInventoryNum() != null ? res.getShowInventoryNum() : 0d);
        inventoryDetail.setShowInventoryUnit(res.getShowInventoryUnit());
        inventoryDetail.setLastPurchasePrice(res.getLastPurchasePrice());
        inventoryDetail.setIsBatch(res.getIsBatch());
        inventoryDetail.setIsShelfLife(res.getIsShelfLife());
        inventoryDetail.setBatchNumber(res.getBatchNumber());
        inventoryDetail.setProductionDate(res.getProductionDate());
        inventoryDetail.setBarcode(res.getBarcode());
        // Batch, shelf-life and barcode data are set only by this factory, so details built from
        // Goods or from a barcode lookup leave them null.
        return inventoryDetail;
    }

    /**
     * Starts a new, uncounted line for a goods item, with both counts at 0. The stored inventory
     * unit is always the standard unit. The displayed unit and the factor come from the shop's
     * inventory-unit setting.
     */
    public static InventoryDetail createDetail(Goods goods) {
        InventoryDetail inventoryDetail = new InventoryDetail();
        // Of the four factories, only this one copies checkedWay.
        inventoryDetail.setCheckedWay(goods.getCheckedWay());
        inventoryDetail.setGoodsID(goods.getGoodsID());
        inventoryDetail.setGoodsName(goods.getGoodsName());
        inventoryDetail.setGoodsDesc(goods.getGoodsDesc());
        inventoryDetail.setGoodsCode(goods.getGoodsCode());
        inventoryDetail.setCategoryName(goods.getCategoryName());
        inventoryDetail.setCategoryID(goods.getCategoryID());
        inventoryDetail.setCategoryCode(goods.getCategoryCode());
        inventoryDetail.setIsValidChecked(goods.getIsValidChecked());
        // inventoryNorm takes the goods description, which is also stored in goodsDesc two lines
        // earlier.
        inventoryDetail.setInventoryNorm(goods.getGoodsDesc());
        inventoryDetail.setInventoryNum(0d);
        inventoryDetail.setShowInventoryNum(0d);
        // unit and unitper are chosen together from the same branch, so the displayed unit name
        // and its factor always come from the same unit family.
        String unit;
        double unitper;
        // Whenever this factory runs, the shop setting is read again, so a change to it affects
        // only details created after the change.
        String inventoryUnit = UserConfig.getShop().getInventoryUnit();
        // Example: when the setting is "2", unit becomes the purchase unit and unitper becomes
        // goods.getPurchaseUnitper(). The branches for "3" and "4" likewise pick the order and
        // cost pairs.
        if ("1".equals(inventoryUnit)) {
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        } else if ("2".equals(inventoryUnit)) {
            unit = goods.getPurchaseUnit();
            unitper = goods.getPurchaseUnitper();
        } else if ("3".equals(inventoryUnit)) {
            unit = goods.getOrderUnit();
            unitper = goods.getOrderUnitper();
        } else if ("4".equals(inventoryUnit)) {
            unit = goods.getCostUnit();
            unitper = goods.getCostUnitper();
        } else {
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        }
        inventoryDetail.setStandardUnit(goods.getStandardUnit());
        inventoryDetail.setPurchaseUnit(goods.getPurchaseUnit());
        inventoryDetail.setOrderUnit(goods.getOrderUnit());
        inventoryDetail.setCostUnit(goods.getCostUnit());
        inventoryDetail.setAssistUnit(goods.getAssistUnit());
        // The stored inventory unit stays the standard unit whatever the setting is, and only
        // showInventoryUnit below follows the chosen unit. createSepDetail swaps these two.
        inventoryDetail.setInventoryUnit(goods.getStandardUnit());
        // With setting "3", for example, this shows the order unit while inventoryUnit still holds
        // the standard unit.
        inventoryDetail.setShowInventoryUnit(unit);
        inventoryDetail.setUnitper(unitper);
        // Both unitper and inventoryUnitper get the chosen factor, so right after creation they
        // are equal.
        inventoryDetail.setInventoryUnitper(unitper);
        inventoryDetail.setStandardUnitper(goods.getStandardUnitper());
        inventoryDetail.setPurchaseUnitper(goods.getPurchaseUnitper());
        inventoryDetail.setOrderUnitper(goods.getOrderUnitper());
        inventoryDetail.setCostUnitper(goods.getCostUnitper());
        return inventoryDetail;
    }


    /**
     * Builds an uncounted line from a barcode query result with the same unit selection as the
     * Goods factory. Some fields are left out here: goodsDesc, checkedWay and inventoryUnitper
     * keep their defaults, and only inventoryNorm carries the description.
     */
    public static InventoryDetail createDetail(QueryGoodsByBarcodeRes res) {
        InventoryDetail inventoryDetail = new InventoryDetail();
        inventoryDetail.setGoodsID(res.getGoodsID());
        inventoryDetail.setGoodsName(res.getGoodsName());
        inventoryDetail.setGoodsCode(res.getGoodsCode());
        inventoryDetail.setCategoryName(res.getCategoryName());
        inventoryDetail.setCategoryID(res.getCategoryID());
        inventoryDetail.setCategoryCode(res.getCategoryCode());
        inventoryDetail.setIsValidChecked(res.getIsValidChecked());
        // The description goes into inventoryNorm only, so getGoodsDesc() returns null on details
        // built by this factory.
        inventoryDetail.setInventoryNorm(res.getGoodsDesc());
        inventoryDetail.setInventoryNum(0d);
        // The stored inventory unit is set to the standard unit before the branch, as in the Goods
        // factory.
        inventoryDetail.setInventoryUnit(res.getStandardUnit());
        inventoryDetail.setShowInventoryNum(0d);
        String unit;
        double unitper;
        // The selection matches the Goods factory. For example, "4" picks the cost unit and
        // getCostUnitper(), and an unknown setting falls back to the standard pair.
        String inventoryUnit = UserConfig.getShop().getInventoryUnit();
        if ("1".equals(inventoryUnit)) {
            unit = res.getStandardUnit();
            unitper = res.getUnitper();
        } else if ("2".equals(inventoryUnit)) {
            unit = res.getPurchaseUnit();
            unitper = res.getPurchaseUnitper();
        } else if ("3".equals(inventoryUnit)) {
            unit = res.getOrderUnit();
            unitper = res.getOrderUnitper();
        } else if ("4".equals(inventoryUnit)) {
            unit = res.getCostUnit();
            unitper = res.getCostUnitper();
        } else {
            unit = res.getStandardUnit();
            unitper = res.getUnitper();
        }
        inventoryDetail.setStandardUnit(res.getStandardUnit());
        inventoryDetail.setPurchaseUnit(res.getPurchaseUnit());
        inventoryDetail.setOrderUnit(res.getOrderUnit());
        inventoryDetail.setCostUnit(res.getCostUnit());
        inventoryDetail.setAssistUnit(res.getAssistUnit());
        // Only the displayed unit follows the setting, while inventoryUnit keeps the standard
        // unit.
        inventoryDetail.setShowInventoryUnit(unit);
        // Only unitper receives the chosen factor, so inventoryUnitper stays 0 on details made by
        // this factory.
        inventoryDetail.setUnitper(unitper);
        inventoryDetail.setStandardUnitper(res.getStandardUnitper());
        inventoryDetail.setPurchaseUnitper(res.getPurchaseUnitper());
        inventoryDetail.setOrderUnitper(res.getOrderUnitper());
        inventoryDetail.setCostUnitper(res.getCostUnitper());

        return inventoryDetail;
    }

    /**
     * Same as createDetail(Goods) except in two ways: the unit roles are swapped, with
     * inventoryUnit taking the unit chosen by the shop setting and showInventoryUnit taking the
     * standard unit, and checkedWay and goodsDesc are not copied.
     */
    public static InventoryDetail createSepDetail(Goods goods) {
        InventoryDetail inventoryDetail = new InventoryDetail();
        inventoryDetail.setGoodsID(goods.getGoodsID());
        inventoryDetail.setGoodsName(goods.getGoodsName());
        inventoryDetail.setGoodsCode(goods.getGoodsCode());
        inventoryDetail.setCategoryName(goods.getCategoryName());
        inventoryDetail.setCategoryID(goods.getCategoryID());
        inventoryDetail.setCategoryCode(goods.getCategoryCode());
        inventoryDetail.setIsValidChecked(goods.getIsValidChecked());
        inventoryDetail.setInventoryNorm(goods.getGoodsDesc());
        inventoryDetail.setInventoryNum(0d);
        inventoryDetail.setShowInventoryNum(0d);

        String unit;
        double unitper;
        // The shop setting picks the unit and factor exactly as in the other factories, with "1",
        // null and unknown values all mapping to the standard pair.
        String inventoryUnit = UserConfig.getShop().getInventoryUnit();
        if ("1".equals(inventoryUnit)) {
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        } else if ("2".equals(inventoryUnit)) {
            unit = goods.getPurchaseUnit();
            unitper = goods.getPurchaseUnitper();
        } else if ("3".equals(inventoryUnit)) {
            unit = goods.getOrderUnit();
            unitper = goods.getOrderUnitper();
        } else if ("4".equals(inventoryUnit)) {
            unit = goods.getCostUnit();
            unitper = goods.getCostUnitper();
        } else {
            unit = goods.getStandardUnit();
            unitper = goods.getUnitper();
        }
        inventoryDetail.setStandardUnit(goods.getStandardUnit());
        inventoryDetail.setPurchaseUnit(goods.getPurchaseUnit());
        inventoryDetail.setOrderUnit(goods.getOrderUnit());
        inventoryDetail.setCostUnit(goods.getCostUnit());
        inventoryDetail.setAssistUnit(goods.getAssistUnit());
        // This is where the variant differs: the chosen unit becomes the stored inventory unit.
        // With setting "2", for example, inventoryUnit is the purchase unit.
        inventoryDetail.setInventoryUnit(unit);
        // The displayed unit is the standard unit here, the reverse of createDetail(Goods).
        inventoryDetail.setShowInventoryUnit(goods.getStandardUnit());
        inventoryDetail.setUnitper(unitper);
        // As in createDetail(Goods), inventoryUnitper gets the same factor as unitper, but here
        // that factor belongs to inventoryUnit.
        inventoryDetail.setInventoryUnitper(unitper);
        inventoryDetail.setStandardUnitper(goods.getStandardUnitper());
        inventoryDetail.setPurchaseUnitper(goods.getPurchaseUnitper());
        inventoryDetail.setOrderUnitper(goods.getOrderUnitper());
        inventoryDetail.setCostUnitper(goods.getCostUnitper());
        return inventoryDetail;
    }


    /**
     * goodsID is the only field equals compares, so it acts as the identity of a count line.
     */
    private long goodsID;//商品ID
    private String goodsCode;//商品编码
    private String goodsName;//商品名称
    /**
     * checkedWay is boxed so it can hold null. Because of that, the parcel code writes it with
     * writeValue instead of writeInt.
     */
    private Integer checkedWay;//盘点方式
    private long categoryID;//商品分类ID
    private String categoryCode;//商品分类编码
    private String categoryName;//商品分类名称
    private String inventoryNorm;//盘点规格
    private String inventoryUnit;//盘点单位
    private double inventoryNum;//盘点数量
    private double inventoryAuxiliaryNum;//盘点辅助数量
    private double winLostAuxiliaryNum;//盈亏辅助数量
    private double winLostAmount;//盈亏金额
    private double winLostNum;//盈亏数量
    private double stockAveragePrice;//库存均价
    private int sortIndex;//排序
    /**
     * The explicit JSON name binds this int to the key "isValidChecked", and the setter carries
     * the same annotation.
     */
    @JsonProperty("isValidChecked")
    private int isValidChecked;//是否有效盘点
    @JsonIgnore
    private boolean isSelect;//复选
    @JsonIgnore
    private boolean isAdd;//是否新增
    @JsonIgnore
    private boolean isShowDelete;//是否显示删除
    @JsonIgnore
    private boolean enable = true;//点击效果
    @JsonIgnore
    private boolean isCorrect = true;//是否修正
    private double displayAmount;//牌价金额
    private double inventoryAmount;//盘点金额
    private double accountAuxiliaryNum;//账面辅助数量
    private double accountNum;//账面数量
    private double accountAmount;//账面金额
    private String assistUnit;//辅助单位
    private double assistNum;//辅助数量
    private double showInventoryNum;//展示的盘点数量
    private String showInventoryUnit;//展示的盘点单位
    /**
     * This factor is a String, unlike the double unitper fields, and none of the factories set it.
     */
    private String showInventoryUnitper;//展示的盘点单位与库存单位的转换关系

    /**
     * The Goods and barcode factories fill this with the factor chosen by the shop setting. The
     * InventoryGoods factory copies the source's own unitper, with null turned into 0.
     */
    private double unitper;//库存(盘点)单位与大单位的转换关系
    private double standardUnitper;//基础单位与大单位的转换关系
    private double purchaseUnitper;//采购单位与大单位的转换关系
    private double orderUnitper;//订货单位与大单位的转换关系
    private double costUnitper;//成本单位与大单位的转换关系
    private double standardNum;//基础数量
    private String standardUnit;//基础单位
    private double purchaseNum;//采购数量
    private String purchaseUnit;//采购单位
    private double orderNum;//订货数量
    private String orderUnit;//订货单位
    private double costNum;//成本数量
    private String costUnit;//成本单位
    /**
     * Set only by the two Goods-based factories, where it equals unitper. The other factories
     * leave it at 0.
     */
    private double inventoryUnitper;//库存(盘点)单位与大单位的转换关系
    private String goodsDesc;
    private String unitType;//单位类型
    /** 库存盘点展示单位 */
    private String inventoryShowUnit;
    /** 基准单位与展示单位的转换关系 */
    private String inventoryShowUnitper;
    /**
     * The demand and house fields below are not set by any factory here. They are parceled as
     * plain strings.
     */
    private String demandID;
    private String demandName;
    private String demandType;
    private String houseID;
    private String houseName;
    private String risSalePrice;//牌价
    private String risInventoryAmount;//零售额
    private String winLostRisAmount;//毛利额
    /**
     * The five add lists are not written to parcels, so after unparceling they are null. The
     * getters and setters pass the list references through without copying.
     */
    private List<InventoryAdd> addList;
    private List<InventoryAdd> addStandardList;
    private List<InventoryAdd> addPurchaseList;
    private List<InventoryAdd> addOrderList;
    private List<InventoryAdd> addCostList;
    private String isBatch;//是否启用批次
    private String productionDate;//生产日期
    private String batchNumber;//批次号
    private String isShelfLife;//是否有保质期
    private double price;//单价
    private double remainNumber;//剩余保质期
    private String barcode;//当批次条码
    private boolean suspendCheck;//当前菜品暂停盘点，默认false
    /**
     * isMiss and isWeight are excluded from JSON and not written to parcels, so they come back
     * false after a parcel round trip.
     */
    @JsonIgnore
    private boolean isMiss;
    @JsonIgnore
    private boolean isWeight;//是否称重商品

    private double lastPurchasePrice;//最近采购价


    /**
     * The factories and Jackson need a no-argument constructor. Every field not set afterwards
     * keeps its Java default, except enable and isCorrect, which start as true.
     */
    public InventoryDetail() {

    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Refills an existing instance in the same order that writeToParcel uses. Fields the writer
     * skips, such as barcode, the add lists, isShowDelete, isMiss and isWeight, keep their current
     * values rather than being reset.
     */
    public void readFromParcel(Parcel in) {
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        // readValue reads the type tag that writeValue wrote, so a null checkedWay comes back as
        // null. Passing the Integer class loader is enough for a boxed Integer.
        checkedWay = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryID = in.readLong();
        categoryCode = in.readString();
        categoryName = in.readString();
        inventoryNorm = in.readString();
        inventoryUnit = in.readString();
        inventoryNum = in.readDouble();
        inventoryAuxiliaryNum = in.readDouble();
        winLostAuxiliaryNum = in.readDouble();
        winLostAmount = in.readDouble();
        winLostNum = in.readDouble();
        stockAveragePrice = in.readDouble();
        sortIndex = in.readInt();
        isValidChecked = in.readInt();
        // Each boolean was written as one byte, 1 or 0, so any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        isAdd = in.readByte() != 0;
        enable = in.readByte() != 0;
        isCorrect = in.readByte() != 0;
        displayAmount = in.readDouble();
        inventoryAmount = in.readDouble();
        accountAuxiliaryNum = in.readDouble();
        accountNum = in.readDouble();
        accountAmount = in.readDouble();
        assistUnit = in.readString();
        assistNum = in.readDouble();
        showInventoryNum = in.readDouble();
        showInventoryUnit = in.readString();
        showInventoryUnitper = in.readString();
        unitper = in.readDouble();
        standardUnitper = in.readDouble();
        purchaseUnitper = in.readDouble();
        orderUnitper = in.readDouble();
        costUnitper = in.readDouble();
        standardNum = in.readDouble();
        standardUnit = in.readString();
        purchaseNum = in.readDouble();
        purchaseUnit = in.readString();
        orderNum = in.readDouble();
        orderUnit = in.readString();
        costNum = in.readDouble();
        costUnit = in.readString();
        inventoryUnitper = in.readDouble();
        price = in.readDouble();
        remainNumber = in.readDouble();
        goodsDesc = in.readString();
        unitType = in.readString();
        demandID = in.readString();
        demandName = in.readString();
        demandType = in.readString();
        houseID = in.readString();
        houseName = in.readString();
        risSalePrice = in.readString();
        risInventoryAmount = in.readString();
        winLostRisAmount = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        productionDate = in.readString();
        batchNumber = in.readString();
        // These final reads must stay in step with the last two writes. If a field is added in the
        // middle of writeToParcel and not here, every later field is read from the wrong offset.
        suspendCheck = in.readByte() != 0;
        lastPurchasePrice = in.readDouble();
    }

    /**
     * Used by CREATOR to build a new instance from a parcel. It repeats readFromParcel's read
     * order field by field, so the two must be changed together and kept in step with
     * writeToParcel.
     */
    protected InventoryDetail(Parcel in){
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        // The nullable checkedWay is read the same way as in readFromParcel, and this read must be
        // the fourth value taken from the parcel.
        checkedWay = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryID = in.readLong();
        categoryCode = in.readString();
        categoryName = in.readString();
        inventoryNorm = in.readString();
        inventoryUnit = in.readString();
        inventoryNum = in.readDouble();
        inventoryAuxiliaryNum = in.readDouble();
        winLostAuxiliaryNum = in.readDouble();
        winLostAmount = in.readDouble();
        winLostNum = in.readDouble();
        stockAveragePrice = in.readDouble();
        sortIndex = in.readInt();
        isValidChecked = in.readInt();
        isSelect = in.readByte() != 0;
        isAdd = in.readByte() != 0;
        enable = in.readByte() != 0;
        isCorrect = in.readByte() != 0;
        displayAmount = in.readDouble();
        inventoryAmount = in.readDouble();
        accountAuxiliaryNum = in.readDouble();
        accountNum = in.readDouble();
        accountAmount = in.readDouble();
        assistUnit = in.readString();
        assistNum = in.readDouble();
        showInventoryNum = in.readDouble();
        showInventoryUnit = in.readString();
        showInventoryUnitper = in.readString();
        unitper = in.readDouble();
        standardUnitper = in.readDouble();
        purchaseUnitper = in.readDouble();
        orderUnitper = in.readDouble();
        costUnitper = in.readDouble();
        standardNum = in.readDouble();
        standardUnit = in.readString();
        purchaseNum = in.readDouble();
        purchaseUnit = in.readString();
        orderNum = in.readDouble();
        orderUnit = in.readString();
        costNum = in.readDouble();
        costUnit = in.readString();
        inventoryUnitper = in.readDouble();
        price = in.readDouble();
        remainNumber = in.readDouble();
        goodsDesc = in.readString();
        unitType = in.readString();
        demandID = in.readString();
        demandName = in.readString();
        demandType = in.readString();
        houseID = in.readString();
        houseName = in.readString();
        risSalePrice = in.readString();
        risInventoryAmount = in.readString();
        winLostRisAmount = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        productionDate = in.readString();
        batchNumber = in.readString();
        suspendCheck = in.readByte() != 0;
        lastPurchasePrice = in.readDouble();
    }

    /**
     * Sets the order every parcel reader in this class depends on: goodsID first, then the
     * strings, doubles, ints and bytes in declaration-like order, and lastPurchasePrice last. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(goodsID);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        // writeValue adds a type tag, which lets a null checkedWay survive the trip; writeInt
        // would have to unbox it.
        dest.writeValue(checkedWay);
        dest.writeLong(categoryID);
        dest.writeString(categoryCode);
        dest.writeString(categoryName);
        dest.writeString(inventoryNorm);
        dest.writeString(inventoryUnit);
        dest.writeDouble(inventoryNum);
        dest.writeDouble(inventoryAuxiliaryNum);
        dest.writeDouble(winLostAuxiliaryNum);
        dest.writeDouble(winLostAmount);
        dest.writeDouble(winLostNum);
        dest.writeDouble(stockAveragePrice);
        dest.writeInt(sortIndex);
        dest.writeInt(isValidChecked);
        // The four list flags are stored one byte each, in the order isSelect, isAdd, enable,
        // isCorrect. isShowDelete is left out.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (isCorrect ? 1 : 0));
        dest.writeDouble(displayAmount);
        dest.writeDouble(inventoryAmount);
        dest.writeDouble(accountAuxiliaryNum);
        dest.writeDouble(accountNum);
        dest.writeDouble(accountAmount);
        dest.writeString(assistUnit);
        dest.writeDouble(assistNum);
        dest.writeDouble(showInventoryNum);
        dest.writeString(showInventoryUnit);
        dest.writeString(showInventoryUnitper);
        dest.writeDouble(unitper);
        dest.writeDouble(standardUnitper);
        dest.writeDouble(purchaseUnitper);
        dest.writeDouble(orderUnitper);
        dest.writeDouble(costUnitper);
        dest.writeDouble(standardNum);
        dest.writeString(standardUnit);
        dest.writeDouble(purchaseNum);
        dest.writeString(purchaseUnit);
        dest.writeDouble(orderNum);
        dest.writeString(orderUnit);
        dest.writeDouble(costNum);
        dest.writeString(costUnit);
        dest.writeDouble(inventoryUnitper);
        dest.writeDouble(price);
        dest.writeDouble(remainNumber);
        dest.writeString(goodsDesc);
        dest.writeString(unitType);
        dest.writeString(demandID);
        dest.writeString(demandName);
        dest.writeString(demandType);
        dest.writeString(houseID);
        dest.writeString(houseName);
        dest.writeString(risSalePrice);
        dest.writeString(risInventoryAmount);
        dest.writeString(winLostRisAmount);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        dest.writeString(productionDate);
        dest.writeString(batchNumber);
        // suspendCheck is written, as a byte, even though it marks a per-item pause of counting
        // rather than a counted value.
        dest.writeByte((byte) (suspendCheck ? 1 : 0));
        // lastPurchasePrice is the last value written. Any new parceled field appended after it
        // must also be appended at the end of both readers.
        dest.writeDouble(lastPurchasePrice);
    }

    /**
     * Android calls this creator by reflection when it unparcels an InventoryDetail. It delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<InventoryDetail> CREATOR = new Parcelable.Creator<InventoryDetail>() {
        @Override
        public InventoryDetail createFromParcel(Parcel source) {
            return new InventoryDetail(source);
        }

        @Override
        public InventoryDetail[] newArray(int size) {
            return new InventoryDetail[size];
        }
    };

    /**
     * Two details are equal when they are the same object, or when both are exactly
     * InventoryDetail and have the same goodsID. Counts, units and flags play no part. The
     * API-level annotation mirrors the one on hashCode.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Compares exact runtime classes, so an instance of any subclass never equals a plain
        // InventoryDetail, even with the same goodsID.
        if (InventoryDetail.class != obj.getClass()) return false;
        InventoryDetail inventoryDetail = (InventoryDetail) obj;
        // Example: two lines with goodsID 1001, one counted as 3 and one as 0, compare equal here.
        return this.goodsID == inventoryDetail.goodsID;
    }

    /**
     * java.util.Objects is available on Android only from API 19, which is why this method is
     * restricted to KITKAT and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Objects.hash boxes each listed field and combines them, so the result changes whenever
        // any of them changes, including inventoryNum or isSelect. Fields not listed, such as
        // checkedWay, the add lists, barcode and lastPurchasePrice, have no effect.
        return Objects.hash(goodsID,
                goodsCode,
                goodsName,
                categoryID,
                categoryCode,
                categoryName,
                inventoryNorm,
                inventoryUnit,
                inventoryNum,
                inventoryAuxiliaryNum,
                winLostAuxiliaryNum,
                winLostAmount,
                winLostNum,
                stockAveragePrice,
                sortIndex,
                isValidChecked,
                isSelect,
                enable,
                displayAmount,
                inventoryAmount,
                accountAuxiliaryNum,
                accountNum,
                accountAmount,
                assistUnit,
                showInventoryNum,
                showInventoryUnit,
                unitper,
                standardUnitper,
                purchaseUnitper,
                orderUnitper,
                costUnitper,
                standardNum,
                standardUnit,
                purchaseNum,
                purchaseUnit,
                orderNum,
                orderUnit,
                costNum,
                costUnit);
    }

    public long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * May return null for details built by any factory except createDetail(Goods).
     */
    public Integer getCheckedWay() {
        return checkedWay;
    }

    public void setCheckedWay(Integer checkedWay) {
        this.checkedWay = checkedWay;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(double inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public double getInventoryAuxiliaryNum() {
        return inventoryAuxiliaryNum;
    }

    public void setInventoryAuxiliaryNum(double inventoryAuxiliaryNum) {
        this.inventoryAuxiliaryNum = inventoryAuxiliaryNum;
    }

    public double getWinLostAuxiliaryNum() {
        return winLostAuxiliaryNum;
    }

    public void setWinLostAuxiliaryNum(double winLostAuxiliaryNum) {
        this.winLostAuxiliaryNum = winLostAuxiliaryNum;
    }

    public double getWinLostAmount() {
        return winLostAmount;
    }

    public void setWinLostAmount(double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    public double getWinLostNum() {
        return winLostNum;
    }

    public void setWinLostNum(double winLostNum) {
        this.winLostNum = winLostNum;
    }

    public String getInventoryNorm() {
        return inventoryNorm;
    }

    public void setInventoryNorm(String inventoryNorm) {
        this.inventoryNorm = inventoryNorm;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public double getStockAveragePrice() {
        return stockAveragePrice;
    }

    public void setStockAveragePrice(double stockAveragePrice) {
        this.stockAveragePrice = stockAveragePrice;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Jackson serializes the value under the key "isValidChecked" because the field carries that
     * name explicitly.
     */
    public int getIsValidChecked() {
        return isValidChecked;
    }

    /**
     * Repeating the explicit name on the setter ties JSON input under "isValidChecked" to this
     * setter.
     */
    @JsonProperty("isValidChecked")
    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @JsonIgnore
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAdd() {
        return isAdd;
    }

    @JsonIgnore
    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    @JsonIgnore
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * Starts as true on a new instance and is overwritten from the parcel when a detail is
     * unparceled.
     */
    public boolean isEnable() {
        return enable;
    }

    @JsonIgnore
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    /**
     * Excluded from JSON like the other list flags. The field starts as true, so a detail counts
     * as corrected until this setter is called with false.
     */
    @JsonIgnore
    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public double getDisplayAmount() {
        return displayAmount;
    }

    public void setDisplayAmount(double displayAmount) {
        this.displayAmount = displayAmount;
    }

    public double getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(double inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public double getAccountAuxiliaryNum() {
        return accountAuxiliaryNum;
    }

    public void setAccountAuxiliaryNum(double accountAuxiliaryNum) {
        this.accountAuxiliaryNum = accountAuxiliaryNum;
    }

    public double getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(double accountNum) {
        this.accountNum = accountNum;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public double getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(double assistNum) {
        this.assistNum = assistNum;
    }

    /**
     * Returns the factor the factories chose from the shop setting, or the copied or zero value
     * for InventoryGoods-based details.
     */
    public double getUnitper() {
        return unitper;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public double getStandardUnitper() {
        return standardUnitper;
    }

    public void setStandardUnitper(double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    /**
     * Returns 0 for details built from InventoryGoods or from a barcode result, because only the
     * Goods-based factories set it.
     */
    public double getInventoryUnitper() {
        return inventoryUnitper;
    }

    public void setInventoryUnitper(double inventoryUnitper) {
        this.inventoryUnitper = inventoryUnitper;
    }

    public double getStandardNum() {
        return standardNum;
    }

    public void setStandardNum(double standardNum) {
        this.standardNum = standardNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public double getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(double purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public double getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(double orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public double getCostNum() {
        return costNum;
    }

    public void setCostNum(double costNum) {
        this.costNum = costNum;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public double getShowInventoryNum() {
        return showInventoryNum;
    }

    public void setShowInventoryNum(double showInventoryNum) {
        this.showInventoryNum = showInventoryNum;
    }

    public String getShowInventoryUnit() {
        return showInventoryUnit;
    }

    public void setShowInventoryUnit(String showInventoryUnit) {
        this.showInventoryUnit = showInventoryUnit;
    }

    /**
     * Returns null unless a caller set it, since no factory here fills it.
     */
    public String getShowInventoryUnitper() {
        return showInventoryUnitper;
    }

    public void setShowInventoryUnitper(String showInventoryUnitper) {
        this.showInventoryUnitper = showInventoryUnitper;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * inventoryShowUnit and inventoryShowUnitper are not written to parcels and no factory sets
     * them, so they exist only on instances a caller filled directly.
     */
    public String getInventoryShowUnit() {
        return inventoryShowUnit;
    }

    public void setInventoryShowUnit(String inventoryShowUnit) {
        this.inventoryShowUnit = inventoryShowUnit;
    }

    public String getInventoryShowUnitper() {
        return inventoryShowUnitper;
    }

    public void setInventoryShowUnitper(String inventoryShowUnitper) {
        this.inventoryShowUnitper = inventoryShowUnitper;
    }

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public String getRisInventoryAmount() {
        return risInventoryAmount;
    }

    public void setRisInventoryAmount(String risInventoryAmount) {
        this.risInventoryAmount = risInventoryAmount;
    }

    public String getWinLostRisAmount() {
        return winLostRisAmount;
    }

    public void setWinLostRisAmount(String winLostRisAmount) {
        this.winLostRisAmount = winLostRisAmount;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * detail's list.
     */
    public List<InventoryAdd> getAddList() {
        return addList;
    }

    /**
     * Keeps the caller's list reference, with no copy or null check.
     */
    public void setAddList(List<InventoryAdd> addList) {
        this.addList = addList;
    }

    public List<InventoryAdd> getAddStandardList() {
        return addStandardList;
    }

    public void setAddStandardList(List<InventoryAdd> addStandardList) {
        this.addStandardList = addStandardList;
    }

    public List<InventoryAdd> getAddPurchaseList() {
        return addPurchaseList;
    }

    public void setAddPurchaseList(List<InventoryAdd> addPurchaseList) {
        this.addPurchaseList = addPurchaseList;
    }

    public List<InventoryAdd> getAddOrderList() {
        return addOrderList;
    }

    public void setAddOrderList(List<InventoryAdd> addOrderList) {
        this.addOrderList = addOrderList;
    }

    public List<InventoryAdd> getAddCostList() {
        return addCostList;
    }

    public void setAddCostList(List<InventoryAdd> addCostList) {
        this.addCostList = addCostList;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(double remainNumber) {
        this.remainNumber = remainNumber;
    }

    /**
     * Only the InventoryGoods factory sets the barcode. It is not written to parcels, so an
     * unparceled detail has it null.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Starts false and survives parceling as a single byte.
     */
    public boolean isSuspendCheck() {
        return suspendCheck;
    }

    public void setSuspendCheck(boolean suspendCheck) {
        this.suspendCheck = suspendCheck;
    }

    public boolean isMiss() {
        return isMiss;
    }

    /**
     * Excluded from JSON and not parceled, so this flag exists only in memory.
     */
    @JsonIgnore
    public void setMiss(boolean miss) {
        isMiss = miss;
    }

    public boolean isWeight() {
        return isWeight;
    }

    @JsonIgnore
    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    /**
     * Set only by the InventoryGoods factory. It is the last value written to and read from
     * parcels.
     */
    public double getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public void setLastPurchasePrice(double lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    /**
     * Prints every field, including those left out of parcels and hashing, such as the add lists,
     * barcode, isMiss and isWeight. The lists print through their own toString.
     */
    @Override
    public String toString() {
        return "InventoryDetail(" +
                "goodsID=" + goodsID +
                ", goodsCode=" + goodsCode +
                ", goodsName=" + goodsName +
                ", checkedWay=" + checkedWay +
                ", categoryID=" + categoryID +
                ", categoryCode=" + categoryCode +
                ", categoryName=" + categoryName +
                ", inventoryNorm=" + inventoryNorm +
                ", inventoryUnit=" + inventoryUnit +
                ", inventoryNum=" + inventoryNum +
                ", inventoryAuxiliaryNum=" + inventoryAuxiliaryNum +
                ", winLostAuxiliaryNum=" + winLostAuxiliaryNum +
                ", winLostAmount=" + winLostAmount +
                ", winLostNum=" + winLostNum +
                ", stockAveragePrice=" + stockAveragePrice +
                ", sortIndex=" + sortIndex +
                ", isValidChecked=" + isValidChecked +
                ", isSelect=" + isSelect +
                ", isAdd=" + isAdd +
                ", isShowDelete=" + isShowDelete +
                ", enable=" + enable +
                ", isCorrect=" + isCorrect +
                ", displayAmount=" + displayAmount +
                ", inventoryAmount=" + inventoryAmount +
                ", accountAuxiliaryNum=" + accountAuxiliaryNum +
                ", accountNum=" + accountNum +
                ", accountAmount=" + accountAmount +
                ", assistUnit=" + assistUnit +
                ", assistNum=" + assistNum +
                ", showInventoryNum=" + showInventoryNum +
                ", showInventoryUnit=" + showInventoryUnit +
                ", showInventoryUnitper=" + showInventoryUnitper +
                ", unitper=" + unitper +
                ", standardUnitper=" + standardUnitper +
                ", purchaseUnitper=" + purchaseUnitper +
                ", orderUnitper=" + orderUnitper +
                ", costUnitper=" + costUnitper +
                ", standardNum=" + standardNum +
                ", standardUnit=" + standardUnit +
                ", purchaseNum=" + purchaseNum +
                ", purchaseUnit=" + purchaseUnit +
                ", orderNum=" + orderNum +
                ", orderUnit=" + orderUnit +
                ", costNum=" + costNum +
                ", costUnit=" + costUnit +
                ", inventoryUnitper=" + inventoryUnitper +
                ", goodsDesc=" + goodsDesc +
                ", unitType=" + unitType +
                ", inventoryShowUnit=" + inventoryShowUnit +
                ", inventoryShowUnitper=" + inventoryShowUnitper +
                ", demandID=" + demandID +
                ", demandName=" + demandName +
                ", demandType=" + demandType +
                ", houseID=" + houseID +
                ", houseName=" + houseName +
                ", risSalePrice=" + risSalePrice +
                ", risInventoryAmount=" + risInventoryAmount +
                ", winLostRisAmount=" + winLostRisAmount +
                ", addList=" + addList +
                ", addStandardList=" + addStandardList +
                ", addPurchaseList=" + addPurchaseList +
                ", addOrderList=" + addOrderList +
                ", addCostList=" + addCostList +
                ", isBatch=" + isBatch +
                ", productionDate=" + productionDate +
                ", batchNumber=" + batchNumber +
                ", isShelfLife=" + isShelfLife +
                ", price=" + price +
                ", remainNumber=" + remainNumber +
                ", barcode=" + barcode +
                ", suspendCheck=" + suspendCheck +
                ", isMiss=" + isMiss +
                ", isWeight=" + isWeight +
                ", lastPurchasePrice=" + lastPurchasePrice +
                ')';
    }
}
