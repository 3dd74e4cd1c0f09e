/*
 * Holds one goods line of a voucher as a Jackson-serializable bean. Lombok writes its getters,
 * setters and toString, and some setters plus equals and hashCode are written by hand. Static
 * factories copy goods data in from a catalogue Goods, a barcode lookup result, a delivery line or
 * a machining line, and createGoods copies a line back into a Goods. Price and amount fields are
 * strings, and only the Goods factory derives amounts, from quantity times tax price. Equality and
 * hashing depend on goodsID alone, so hash-based collections treat two lines of the same goods as
 * one.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class AddVoucherDetail implements Serializable {
    private long goodsCategoryID;
    private String goodsCategoryName;
    private String goodsCategoryCode;
    private long goodsID;
    private String goodsName;
    private String goodsCode;
    private String goodsDesc;
    private String standardUnit;
    private double goodsNum;
    /**
     * Money figures are kept as decimal strings that default to "0.00", so a line built by a
     * factory that never sets a price still serializes a zero rather than null; referPrice has no
     * default and stays null until set.
     */
    private String outPrice = "0.00";
    private String taxPrice = "0.00";
    private String rateValue = "0.00";
    private String referPrice;
    private String taxAmount = "0.00";
    private String pretaxPrice = "0.00";
    private String pretaxAmount = "0.00";
    private String auxiliaryNum;
    private String assistUnit;
    private String batchNumber;
    private String productionDate;
    private String protectDate;
    private String detailRemark;


    /*
     * 需求编码
     */
    private String demandType;
    /**
     * No factory below sets demandID, demandName or sendPrice, so only the Lombok accessors fill
     * them, and they stay null otherwise.
     */
    private String demandID;
    private String demandName;
    private String sendPrice;

    private String goodsMnemonicCode;
    private String taxes;
    /**
     * The annotation on both the field and its setter fixes the JSON key as "isBatch"; the value
     * is a string flag, not a boolean.
     */
    @JsonProperty("isBatch")
    private String isBatch;
    @JsonProperty("isShelfLife")
    private String isShelfLife;
    /**
     * 账面剩余数量
     */
    private double balanceNum;
    /**
     * 调拨出库金额
     */
    private String outAmount = "0.00";
    /**
     * 调拨申请金额
     */
    private String sendAmount = "0.00";

    private String scrapReasonID;
    private String scrapReasonName;
    /**
     * Package-private but given Lombok accessors, so it is still serialized as goodsNumEnable; it
     * defaults to true, and both the Goods factory and createGoods copy it across.
     */
    boolean goodsNumEnable = true;

    /**
     * Ignored on both the field and the setter, so the edit flag lives only in memory and always
     * comes back as true after deserialization.
     */
    @JsonIgnore
    boolean isEdit = true;

    @JsonIgnore
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * No factory below sets detailID, so it keeps 0 unless a caller sets it.
     */
    private long detailID;

    public void setDetailID(long detailID) {
        this.detailID = detailID;
    }

    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsNumEnable(boolean goodsNumEnable) {
        this.goodsNumEnable = goodsNumEnable;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    private String risSalePrice;

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    private String voucherDetailID;

    public void setVoucherDetailID(String voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    public String getVoucherDetailID() {
        return voucherDetailID;
    }

    /**
     * A boxed Long, so it can stay null when the source has no fifoID; the Goods and delivery
     * factories copy it in, and createGoods copies it back.
     */
    Long fifoID;

    public void setFifoID(Long fifoID) {
        this.fifoID = fifoID;
    }

    private String traceableSourceCodes;

    public String getTraceableSourceCodes() {
        return traceableSourceCodes;
    }

    public void setTraceableSourceCodes(String traceableSourceCodes) {
        this.traceableSourceCodes = traceableSourceCodes;
    }

    private String isTrace;

    public void setIsTrace(String isTrace) {
        this.isTrace = isTrace;
    }

    /**
     * Nested lines of the same type that Jackson ignores, so they never appear in the JSON and are
     * lost on a serialize and deserialize round trip.
     */
    @JsonIgnore
    private List<AddVoucherDetail> childList;

    @JsonIgnore
    public void setChildList(List<AddVoucherDetail> childList) {
        this.childList = childList;
    }

    /**
     * In memory only; for a boolean named isWeight, Lombok's getter is isWeight(), and the
     * hand-written setWeight pairs with it.
     */
    @JsonIgnore
    private boolean isWeight = false;

    @JsonIgnore
    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    /**
     * Copies identity, units, flags, batch and voucher references from a catalogue Goods, then
     * derives the money fields from goodsNum and taxPrice.
     */
    public static AddVoucherDetail createAddVoucherDetail(Goods goods) {
        AddVoucherDetail addVoucherDetail = new AddVoucherDetail();
        addVoucherDetail.setGoodsCategoryID(goods.getCategoryID());
        addVoucherDetail.setGoodsCategoryName(goods.getCategoryName());
        addVoucherDetail.setGoodsID(goods.getGoodsID());
        addVoucherDetail.setGoodsName(goods.getGoodsName());
        addVoucherDetail.setGoodsCode(goods.getGoodsCode());
        addVoucherDetail.setGoodsDesc(goods.getGoodsDesc());
        addVoucherDetail.setStandardUnit(goods.getStandardUnit());
        addVoucherDetail.setDetailRemark(goods.getRemark());
        addVoucherDetail.setGoodsMnemonicCode(goods.getGoodsMnemonicCode());
        addVoucherDetail.setAssistUnit(goods.getAssistUnit());
        addVoucherDetail.setIsBatch(goods.getIsBatch());
        addVoucherDetail.setIsShelfLife(goods.getIsShelfLife());
        // String.valueOf on a double gives Java's shortest form, so a price of 3.5 becomes "3.5",
        // not "3.50".
        addVoucherDetail.setTaxPrice(String.valueOf(goods.getTaxPrice()));
        addVoucherDetail.setGoodsNum(goods.getGoodsNum());
        addVoucherDetail.setGoodsNumEnable(goods.isGoodsNumEnable());
        // The line amount is quantity times tax price, for example 2 × 3.5 gives "7.0"; nothing is
        // rounded, so 3 × 0.1 becomes "0.30000000000000004".
        addVoucherDetail.setTaxAmount(goods.getGoodsNum() * goods.getTaxPrice() + "");
        addVoucherDetail.setAuxiliaryNum(goods.getAuxiliaryNum());
        addVoucherDetail.setRateValue(goods.getRateValue() + "");
        addVoucherDetail.setPretaxPrice(goods.getPretaxPrice());
        addVoucherDetail.setPretaxAmount(goods.getPretaxAmount());
        // A null or empty pretaxAmount counts as 0; a non-numeric string makes parseDouble throw
        // NumberFormatException out of the factory.
        Double tax = (TextUtils.isEmpty(goods.getPretaxAmount()) ? 0.00 : Double.parseDouble(goods.getPretaxAmount()));
        // taxes is pretaxAmount plus the line amount: with pretaxAmount "10", goodsNum 2 and
        // taxPrice 3.5 it is 10 + 7.0, giving "17.0".
        addVoucherDetail.setTaxes((tax + goods.getGoodsNum() * goods.getTaxPrice()) + "");
        addVoucherDetail.setBatchNumber(goods.getBatchNumber());
        addVoucherDetail.setVoucherDetailID(goods.getVoucherDetailID());
        addVoucherDetail.setFifoID(goods.getFifoID());
        addVoucherDetail.setRisSalePrice(goods.getRisSalePrice());
        addVoucherDetail.setGoodsCategoryID(goods.getCategoryID());
        addVoucherDetail.setGoodsCategoryCode(goods.getCategoryCode());
        addVoucherDetail.setGoodsCategoryName(goods.getCategoryName());
        addVoucherDetail.setIsTrace(goods.getIsTrace());
        addVoucherDetail.setProductionDate(goods.getProductionDate());
        return addVoucherDetail;
    }

    /**
     * Copies only identity, category, unit and flag fields from a barcode lookup, so quantity
     * stays 0 and every price and amount keeps its "0.00" default until the caller fills them.
     */
    public static AddVoucherDetail createAddVoucherDetail(QueryGoodsByBarcodeRes queryGoodsByBarcodeRes) {
        AddVoucherDetail addVoucherDetail = new AddVoucherDetail();
        addVoucherDetail.setGoodsCategoryID(queryGoodsByBarcodeRes.getCategoryID());
        addVoucherDetail.setGoodsCategoryName(queryGoodsByBarcodeRes.getCategoryName());
        addVoucherDetail.setGoodsID(queryGoodsByBarcodeRes.getGoodsID());
        addVoucherDetail.setGoodsName(queryGoodsByBarcodeRes.getGoodsName());
        addVoucherDetail.setGoodsCode(queryGoodsByBarcodeRes.getGoodsCode());
        addVoucherDetail.setGoodsDesc(queryGoodsByBarcodeRes.getGoodsDesc());
        addVoucherDetail.setStandardUnit(queryGoodsByBarcodeRes.getStandardUnit());
        addVoucherDetail.setDetailRemark(queryGoodsByBarcodeRes.getRemark());
        addVoucherDetail.setGoodsMnemonicCode(queryGoodsByBarcodeRes.getGoodsMnemonicCode());
        addVoucherDetail.setAssistUnit(queryGoodsByBarcodeRes.getAssistUnit());
        addVoucherDetail.setIsBatch(queryGoodsByBarcodeRes.getIsBatch());
        addVoucherDetail.setIsShelfLife(queryGoodsByBarcodeRes.getIsShelfLife());
        return addVoucherDetail;
    }

    /**
     * Quantity is taken from the delivery line's returnNum, while taxPrice, taxAmount and the
     * other money fields keep their "0.00" defaults.
     */
    public static AddVoucherDetail createAddVoucherDetail(DeliveryGoods deliveryGoods) {
        AddVoucherDetail addVoucherDetail = new AddVoucherDetail();
        addVoucherDetail.setGoodsCategoryID(deliveryGoods.getCategoryID());
        addVoucherDetail.setGoodsCategoryName(deliveryGoods.getCategoryName());
        addVoucherDetail.setGoodsID(deliveryGoods.getGoodsID());
        addVoucherDetail.setGoodsName(deliveryGoods.getGoodsName());
        addVoucherDetail.setGoodsCode(deliveryGoods.getGoodsCode());
        addVoucherDetail.setGoodsDesc(deliveryGoods.getGoodsDesc());
        addVoucherDetail.setStandardUnit(deliveryGoods.getStandardUnit());
        addVoucherDetail.setDetailRemark(deliveryGoods.getDetailRemark());
        addVoucherDetail.setGoodsMnemonicCode(deliveryGoods.getGoodsMnemonicCode());
        addVoucherDetail.setAssistUnit(deliveryGoods.getAssistUnit());
        addVoucherDetail.setIsBatch(deliveryGoods.getIsBatch());
        addVoucherDetail.setIsShelfLife(deliveryGoods.getIsShelfLife());
        addVoucherDetail.setGoodsNum(deliveryGoods.getReturnNum());
        addVoucherDetail.setBatchNumber(deliveryGoods.getBatchNumber());
        addVoucherDetail.setVoucherDetailID(deliveryGoods.getVoucherDetailID());
        addVoucherDetail.setFifoID(deliveryGoods.getFifoID());
        addVoucherDetail.setRisSalePrice(deliveryGoods.getRisSalePrice());
        // The delivery line's trace code becomes traceableSourceCodes; no other factory sets that
        // field.
        addVoucherDetail.setTraceableSourceCodes(deliveryGoods.getTraceCode());
        addVoucherDetail.setIsTrace(deliveryGoods.getIsTrace());
        addVoucherDetail.setGoodsCategoryCode(deliveryGoods.getCategoryCode());
        addVoucherDetail.setProductionDate(deliveryGoods.getProductionDate());

        return addVoucherDetail;
    }

    /**
     * The type argument only decides which ID fills goodsID. The price goes straight into taxPrice
     * with no amount derived from it, so taxAmount and taxes keep their defaults.
     */
    public static AddVoucherDetail createAddVoucherDetail(MachiningGoods machiningGoods, int type) {
        AddVoucherDetail addVoucherDetail = new AddVoucherDetail();
        addVoucherDetail.setGoodsCode(machiningGoods.getGoodsCode());
        addVoucherDetail.setGoodsMnemonicCode(machiningGoods.getGoodsMnemonicCode());
        addVoucherDetail.setGoodsName(machiningGoods.getGoodsName());
        addVoucherDetail.setGoodsDesc(machiningGoods.getGoodsDesc());
        // type 1 uses the cost card ID in place of the goods ID
        addVoucherDetail.setGoodsID(type == 1 ? Long.valueOf(machiningGoods.getCostcardID()) : machiningGoods.getGoodsID());
        addVoucherDetail.setGoodsCategoryID(Long.valueOf(machiningGoods.getCategoryID()));
        addVoucherDetail.setGoodsCategoryName(machiningGoods.getCategoryName());
        addVoucherDetail.setStandardUnit(machiningGoods.getStandardUnit());
        addVoucherDetail.setTaxPrice(machiningGoods.getPrice());
        addVoucherDetail.setAssistUnit(machiningGoods.getAssistUnit());

        return addVoucherDetail;
    }

    /**
     * Reverses the Goods factory for the fields Goods receives here; taxAmount, taxes,
     * risSalePrice, isTrace, traceableSourceCodes and the category code are not carried back, so a
     * round trip through this method drops them.
     */
    public static Goods createGoods(AddVoucherDetail addVoucherDetail) {
        Goods goods = new Goods();
        goods.setCategoryID(addVoucherDetail.getGoodsCategoryID());
        goods.setCategoryName(addVoucherDetail.getGoodsCategoryName());
        goods.setGoodsID(addVoucherDetail.getGoodsID());
        goods.setGoodsName(addVoucherDetail.getGoodsName());
        goods.setGoodsCode(addVoucherDetail.getGoodsCode());
        goods.setGoodsDesc(addVoucherDetail.getGoodsDesc());
        goods.setStandardUnit(addVoucherDetail.getStandardUnit());
        goods.setRemark(addVoucherDetail.getDetailRemark());
        goods.setGoodsMnemonicCode(addVoucherDetail.getGoodsMnemonicCode());
        goods.setAssistUnit(addVoucherDetail.getAssistUnit());
        goods.setIsBatch(addVoucherDetail.getIsBatch());
        goods.setIsShelfLife(addVoucherDetail.getIsShelfLife());
        goods.setProductionDate(addVoucherDetail.getProductionDate());
        goods.setBatchNumber(addVoucherDetail.getBatchNumber());
        goods.setAuxiliaryNum(addVoucherDetail.getAuxiliaryNum());
        // An empty or null taxPrice maps to 0; a non-numeric string throws NumberFormatException.
        goods.setTaxPrice(TextUtils.isEmpty(addVoucherDetail.getTaxPrice()) ? 0 : Double.parseDouble(addVoucherDetail.getTaxPrice()));
        goods.setGoodsNum(addVoucherDetail.getGoodsNum());
        goods.setGoodsNumEnable(addVoucherDetail.isGoodsNumEnable());
        goods.setAuxiliaryNum(addVoucherDetail.getAuxiliaryNum());
        // Uses the same parse rule as taxPrice, so the default "0.00" becomes 0.0.
        goods.setRateValue(TextUtils.isEmpty(addVoucherDetail.getRateValue()) ? 0 : Double.parseDouble(addVoucherDetail.getRateValue()));
        goods.setPretaxPrice(addVoucherDetail.getPretaxPrice());
        goods.setPretaxAmount(addVoucherDetail.getPretaxAmount());
        goods.setBatchNumber(addVoucherDetail.getBatchNumber());
        goods.setVoucherDetailID(addVoucherDetail.getVoucherDetailID());
        goods.setFifoID(addVoucherDetail.getFifoID());

        return goods;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        // The hash covers goodsID only, matching equals. Objects.hash needs API 19, hence the
        // KITKAT requirement.
        return Objects.hash(goodsID);
    }

    /**
     * Equality uses goodsID only and ignores batch, quantity and prices, so two lines for the same
     * goods in different batches compare equal, and List.contains or a HashSet treats them as
     * duplicates.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain AddVoucherDetail, even with the same goodsID.
        if (obj == null || getClass() != obj.getClass())
            return false;

        AddVoucherDetail target = (AddVoucherDetail) obj;
        return goodsID == target.goodsID;
    }
}
