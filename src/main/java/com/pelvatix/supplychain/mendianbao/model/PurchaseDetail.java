/*
 * Holds one line of a goods purchase or transfer bill as a flat bean that can be built from a
 * Goods record by createByGoods or rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor walk every field in the same fixed order, so the two must always change together; a
 * mismatch shifts every later value. Quantities, prices and the two conversion factors are
 * doubles, while most other bill data is kept as strings. Equality looks only at goodsID, and no
 * method here derives one field from another: each setter just assigns its argument.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Implements Parcelable so a detail can be put into a Bundle or Intent extras; the hand-written
 * pair of writeToParcel and the Parcel constructor defines the wire format, with no names stored
 * alongside the values.
 */
public class PurchaseDetail implements Parcelable {
    /**
     * Sole input to equals; written first in the parcel as a long, and 0 on a new instance until
     * set.
     */
    long goodsID;// (integer, optional): 商品ID ,
    String goodsCode;// (string, optional): 商品code ,
    String goodsName;// (string, optional): 商品名称 ,
    String goodsDesc;// (string, optional): 商品规格 ,
    String allotID;// (string, optional): 调拨机构ID ,
    String allotName;// (string, optional): 调拨机构名称 ,
    /**
     * Starts at 0 and createByGoods leaves it there, so a detail made from goods carries no
     * quantity until setGoodsNum is called.
     */
    double goodsNum = 0;//  (number, optional): 商品数量 ,
    /**
     * Stored and parcelled separately from goodsNum; nothing in this class copies one into the
     * other, so callers must keep them in step themselves.
     */
    double goodsNumCopy = 0;//  (number, optional): 商品数量拷贝值，用于张数和小数的转换 ,
    double transNum = 0;// (number, optional): 计费数量 ,
    String purchaseUnit;// (string, optional): 要货单位 ,
    double taxPrice = 0;//  (number, optional): 含税单价 ,
    double taxAmount = 0;//  (number, optional): 含税金额 ,
    String detailRemark;// (string, optional): 明细备注 ,
    /**
     * Starts at 1, not 0; createByGoods overwrites it with the goods' purchase factor, the same
     * value it puts into unitper.
     */
    double purchaseUnitper =1;//   (number, optional): 要货数量 与 计费数量 的转换系数 ,
    /**
     * Also defaults to 1 and is filled from goods.getPurchaseUnitper() by createByGoods, so right
     * after that call unitper and purchaseUnitper are equal; later setter calls can make them
     * differ.
     */
    double unitper = 1;//   (number, optional): 辅助单位和要货单位的换算关系 ,
    String goodsCategoryCode;// (string, optional): 商品分类code ,
    long goodsCategoryID;// (integer, optional): 商品分类ID ,
    String goodsCategoryName;// (string, optional): 商品分类名称 ,
    String auditLevel;// (string, optional): 审核等级 ,
    String goodsMnemonicCode;// (string, optional): 商品助词码 ,
    String subjectName;// (string, optional): 核算科目名称 ,
    int subjectCode;// (integer, optional): 核算科目id  ,
    int referPrice;// (integer, optional): 最高限价 ,
    String orgCode;// (string, optional): 机构code ,
    String isBatch;// (string, optional): 是否有批次 ,
    String isShelfLife;// (string, optional): 是否有保质期 ,
    String existRules;// (string, optional): 保质期规则 ,
    String agentRules;// (string, optional): 代销规则  ,
    String key;// (string, optional): 唯一key（只用于本地room排序使用） ,
    /**
     * Excluded from Jackson mapping, so a detail built from JSON keeps the default true and the
     * flag is never written to JSON, yet writeToParcel still carries it as one byte.
     */
    @JsonIgnore boolean edit = true;// (boolean, optional): 是否需要被编辑
    String deliveryMobile;//  (string, optional): 企业负责人手机号 ,
    String auditBy;// (string, optional): 修订人 ,
    String settleState;// (string, optional): 结算状态（null(无交易)：1(未结算)：2(已结算)：3(部分结算)） ,
    String demandType;// (string, optional): 需求模式的类型（未知1,日均2,建议3） ,
    String rateValue;
    String relatedBillNo;// (string, optional): 第三方单据号码 ,
    String billExecuteDate;// (string, optional): 单据执行日期 ,
    String relatedBillDetailID;// (string, optional): 第三方单据明细id ,
    String billRemark;// (string, optional): 单据备注 ,
    String action;// (string, optional): 需求单动作 ,
    String billDetailID;// (string, optional): 需求单明细ID ,
    String paymentState;// (string, optional): 需求单付款状态，1，未付款；2，已付款  ,
    String billNo;// (string, optional): 需求单号码  ,
    String billCreateBy;// (string, optional): 制单人  ,
    String batchNumber;// (string, optional): 批次号  ,
    String inspectionNum;// (string, optional): 验收数量  ,
    String supplierID;// (string, optional): 供应商ID  ,
    String houseID;// (string, optional): 仓库ID  ,
    String auxiliaryNum;// (string, optional): 辅助数量  ,
    String groupID;// (string, optional): 集团ID  ,
    String billDate;// (string, optional): 制单日期  ,
    String supplierLinkMan;// (string, optional): 供应商联系人  ,
    String auditTime;// (string, optional): 修订时间  ,
    String adjustmentPurchaseNum;// (string, optional): 调整要货数量  ,
    String inspectionPrice;// (string, optional): 验收单价  ,
    String auditStep;// (string, optional): 审核步骤  ,
    String deliveryName;// (string, optional): 企业负责人姓名  ,
    String adjustmentAmount;// (string, optional): 调整计费金额  ,
    String sourceTemplate;// (string, optional): 来源单据模板id  ,
    String actionTime;// (string, optional): 需求单动作时间  ,
    String totalPrice;// (string, optional): 单据总金额  ,
    String pretaxAmount;// (string, optional): 未税金额  ,
    String deliveryAmount;// (string, optional): 配送金额  ,
    String billCreateTime;// (string, optional): 单据生成时间  ,
    String demandName;// (string, optional): 需求分店名称  ,
    String houseName;// (string, optional): 仓库名称  ,
    String productionDate;// (string, optional): 生产日期  ,
    String billID;// (string, optional): 订单ID  ,
    String billStatus;// (string, optional): 需求单单据状态 ,
    String supplyKey;// (string, optional): 供应商关联键  ,
    String orderUnit;// (string, optional): 单据单位  ,
    String inspectionAuxiliaryNum;// (string, optional): 验收辅助数量  ,
    String supplierName;// (string, optional): 供应商名称  ,
    String billType;// (string, optional): 配送类型 1配送 0自提 ,
    String pretaxPrice;// (string, optional): 未税单价  ,
    String deliveryPrice;// (string, optional): 配送价格  ,
    String standardUnit;// (string, optional): 标准单位  ,
    String adjustmentPrice;// (string, optional): 调整单价  ,
    String adjustmentNum;// (string, optional): 调整数量  ,
    String demandID;// (string, optional): 需求分店ID  ,
    String deliveryNum;// (string, optional): 配送件数  ,
    String inspectionAmount;// (string, optional): 验收金额  ,
    String supplierLinkTel;// (string, optional): 联系人电话  ,
    String createTime;// (string, optional): 创建时间  ,
    String toDemandID;// (string, optional): 调出店ID
    /**
     * Unlike most fields this one is private and defaults to "1"; createByGoods replaces it with
     * the goods' value, which may be null, and a null is parcelled and read back as null.
     */
    private String isCombination ="1";//是否是组合商品 0:否
    /**
     * Plain int with no range check; it stays 0 until set, and createByGoods never sets it.
     */
    private int allotType = 0;// 加工组装类型0，不加工类型组合商品1，加工类型组合商品2，加工类型普通组装3，拆卸类型组合4，拆卸类型普通商品5
    /**
     * Has no default, is left null by createByGoods and is the last value written to the parcel.
     */
    private String auxiliaryUnit;

    /**
     * createByGoods starts from this constructor; every field keeps its declared default, such as
     * goodsNum 0, both conversion factors 1, edit true and isCombination "1".
     */
    public PurchaseDetail() {

    }


    /**
     * Rebuilds a detail by reading values in exactly the order writeToParcel wrote them; since a
     * Parcel stores no field names, reading one type out of place, say readString where a long was
     * written, misreads that field and every field after it. CREATOR calls this constructor.
     */
    protected PurchaseDetail(Parcel in) {
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        goodsNum = in.readDouble();
        goodsNumCopy = in.readDouble();
        transNum = in.readDouble();
        purchaseUnit = in.readString();
        taxPrice = in.readDouble();
        taxAmount = in.readDouble();
        detailRemark = in.readString();
        purchaseUnitper = in.readDouble();
        unitper = in.readDouble();
        goodsCategoryCode = in.readString();
        goodsCategoryID = in.readLong();
        goodsCategoryName = in.readString();
        auditLevel = in.readString();
        goodsMnemonicCode = in.readString();
        subjectName = in.readString();
        subjectCode = in.readInt();
        referPrice = in.readInt();
        orgCode = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        existRules = in.readString();
        agentRules = in.readString();
        key = in.readString();
        // The flag comes back from a single byte: 1 gives true, 0 gives false, and any other
        // nonzero byte would also read as true.
        edit = in.readByte() != 0;
        deliveryMobile = in.readString();
        auditBy = in.readString();
        settleState = in.readString();
        demandType = in.readString();
        rateValue = in.readString();
        relatedBillNo = in.readString();
        billExecuteDate = in.readString();
        relatedBillDetailID = in.readString();
        billRemark = in.readString();
        action = in.readString();
        billDetailID = in.readString();
        paymentState = in.readString();
        billNo = in.readString();
        billCreateBy = in.readString();
        batchNumber = in.readString();
        inspectionNum = in.readString();
        supplierID = in.readString();
        houseID = in.readString();
        auxiliaryNum = in.readString();
        groupID = in.readString();
        billDate = in.readString();
        supplierLinkMan = in.readString();
        auditTime = in.readString();
        adjustmentPurchaseNum = in.readString();
        inspectionPrice = in.readString();
        auditStep = in.readString();
        deliveryName = in.readString();
        adjustmentAmount = in.readString();
        sourceTemplate = in.readString();
        actionTime = in.readString();
        totalPrice = in.readString();
        pretaxAmount = in.readString();
        deliveryAmount = in.readString();
        billCreateTime = in.readString();
        demandName = in.readString();
        houseName = in.readString();
        productionDate = in.readString();
        billID = in.readString();
        billStatus = in.readString();
        supplyKey = in.readString();
        orderUnit = in.readString();
        inspectionAuxiliaryNum = in.readString();
        supplierName = in.readString();
        billType = in.readString();
        pretaxPrice = in.readString();
        deliveryPrice = in.readString();
        standardUnit = in.readString();
        adjustmentPrice = in.readString();
        adjustmentNum = in.readString();
        demandID = in.readString();
        deliveryNum = in.readString();
        inspectionAmount = in.readString();
        supplierLinkTel = in.readString();
        createTime = in.readString();
        toDemandID = in.readString();
        // isCombination, allotType and auxiliaryUnit close the sequence, mirroring the last three
        // writes; a new field should be appended to both methods at the same position.
        isCombination = in.readString();
        allotType = in.readInt();
        auxiliaryUnit = in.readString();
    }

    /**
     * Builds a fresh detail from a goods record by copying its identity, units, conversion factor,
     * category, audit level, mnemonic code, subject code, production date and batch, shelf-life
     * and combination flags; quantities, prices, bill data and allotType keep their defaults.
     * goods must be non-null, or the first getter call throws NullPointerException.
     */
    public static PurchaseDetail createByGoods(Goods goods) {
        PurchaseDetail purchaseDetail = new PurchaseDetail();
        purchaseDetail.setGoodsID(goods.getGoodsID());
        // Reads the goodsCode field directly instead of through a getter, which only compiles
        // while Goods keeps that field visible to this package.
        purchaseDetail.setGoodsCode(goods.goodsCode);
        purchaseDetail.setGoodsName(goods.getGoodsName());
        purchaseDetail.setGoodsDesc(goods.getGoodsDesc());
        purchaseDetail.setPurchaseUnit(goods.getPurchaseUnit());
        purchaseDetail.setStandardUnit(goods.getStandardUnit());
        // Both factors come from the same getPurchaseUnitper() value; for example a goods factor
        // of 12 gives unitper 12 and purchaseUnitper 12, replacing the defaults of 1.
        purchaseDetail.setUnitper(goods.getPurchaseUnitper());
        purchaseDetail.setPurchaseUnitper(goods.getPurchaseUnitper());
        purchaseDetail.setGoodsCategoryCode(goods.getCategoryCode());
        purchaseDetail.setGoodsCategoryID(goods.getCategoryID());
        purchaseDetail.setGoodsCategoryName(goods.getCategoryName());
        purchaseDetail.setAuditLevel(goods.getAuditLevel());
        purchaseDetail.setGoodsMnemonicCode(goods.getGoodsMnemonicCode());
        purchaseDetail.setSubjectCode(goods.getSubjectCode());
        purchaseDetail.setProductionDate(goods.getProductionDate());
        purchaseDetail.setIsBatch(goods.getIsBatch());
        purchaseDetail.setIsShelfLife(goods.getIsShelfLife());
        // Overwrites the default "1"; whatever Goods returns, null included, is kept as is.
        purchaseDetail.setIsCombination(goods.getIsCombination());
        return purchaseDetail;
    }

    /**
     * Android looks up this public static field by name to rebuild details from a Parcel, so
     * renaming or removing it breaks unparcelling of this class.
     */
    public static final Creator<PurchaseDetail> CREATOR = new Creator<PurchaseDetail>() {
        @Override
        public PurchaseDetail createFromParcel(Parcel in) {
            return new PurchaseDetail(in);
        }

        @Override
        public PurchaseDetail[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // it.
            return new PurchaseDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the framework that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(goodsID);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeDouble(goodsNum);
        dest.writeDouble(goodsNumCopy);
        dest.writeDouble(transNum);
        dest.writeString(purchaseUnit);
        dest.writeDouble(taxPrice);
        dest.writeDouble(taxAmount);
        dest.writeString(detailRemark);
        dest.writeDouble(purchaseUnitper);
        dest.writeDouble(unitper);
        dest.writeString(goodsCategoryCode);
        dest.writeLong(goodsCategoryID);
        dest.writeString(goodsCategoryName);
        dest.writeString(auditLevel);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(subjectName);
        dest.writeInt(subjectCode);
        dest.writeInt(referPrice);
        dest.writeString(orgCode);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        dest.writeString(existRules);
        dest.writeString(agentRules);
        dest.writeString(key);
        // Parcel is given edit as the byte 1 or 0 here, which the constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeString(deliveryMobile);
        dest.writeString(auditBy);
        dest.writeString(settleState);
        dest.writeString(demandType);
        dest.writeString(rateValue);
        dest.writeString(relatedBillNo);
        dest.writeString(billExecuteDate);
        dest.writeString(relatedBillDetailID);
        dest.writeString(billRemark);
        dest.writeString(action);
        dest.writeString(billDetailID);
        dest.writeString(paymentState);
        dest.writeString(billNo);
        dest.writeString(billCreateBy);
        dest.writeString(batchNumber);
        dest.writeString(inspectionNum);
        dest.writeString(supplierID);
        dest.writeString(houseID);
        dest.writeString(auxiliaryNum);
        dest.writeString(groupID);
        dest.writeString(billDate);
        dest.writeString(supplierLinkMan);
        dest.writeString(auditTime);
        dest.writeString(adjustmentPurchaseNum);
        dest.writeString(inspectionPrice);
        dest.writeString(auditStep);
        dest.writeString(deliveryName);
        dest.writeString(adjustmentAmount);
        dest.writeString(sourceTemplate);
        dest.writeString(actionTime);
        dest.writeString(totalPrice);
        dest.writeString(pretaxAmount);
        dest.writeString(deliveryAmount);
        dest.writeString(billCreateTime);
        dest.writeString(demandName);
        dest.writeString(houseName);
        dest.writeString(productionDate);
        dest.writeString(billID);
        dest.writeString(billStatus);
        dest.writeString(supplyKey);
        dest.writeString(orderUnit);
        dest.writeString(inspectionAuxiliaryNum);
        dest.writeString(supplierName);
        dest.writeString(billType);
        dest.writeString(pretaxPrice);
        dest.writeString(deliveryPrice);
        dest.writeString(standardUnit);
        dest.writeString(adjustmentPrice);
        dest.writeString(adjustmentNum);
        dest.writeString(demandID);
        dest.writeString(deliveryNum);
        dest.writeString(inspectionAmount);
        dest.writeString(supplierLinkTel);
        dest.writeString(createTime);
        dest.writeString(toDemandID);
        dest.writeString(isCombination);
        dest.writeInt(allotType);
        dest.writeString(auxiliaryUnit);
    }

    /**
     * Two details count as equal when their goodsID values match, whatever their quantities,
     * prices or bill fields; for example two lines for goodsID 42 with goodsNum 3 and 5 are equal.
     * A null argument gives false.
     */
    public boolean equals(PurchaseDetail object1) {
        return object1 != null && (object1.getGoodsID() == getGoodsID());
    }

    @Override
    public boolean equals(Object object1) {
        // Casts and hands over to the typed overload, which is the path collections such as
        // List.contains and indexOf take; null passes the cast and yields false, while an object
        // of another class makes the cast throw ClassCastException.
        return this.equals((PurchaseDetail) object1);
    }

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public String getAdjustmentNum() {
        return adjustmentNum;
    }

    public String getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public String getAdjustmentPurchaseNum() {
        return adjustmentPurchaseNum;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    /**
     * Returns 0 unless setAllotType or a parcel has supplied another value; createByGoods does not
     * touch it.
     */
    public int getAllotType() {
        return allotType;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillType() {
        return billType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getExistRules() {
        return existRules;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * The only value the equals methods compare.
     */
    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the stored double as is; nothing here rounds it or converts it with purchaseUnitper
     * or unitper.
     */
    public double getGoodsNum() {
        return goodsNum;
    }

    public double getGoodsNumCopy() {
        return goodsNumCopy;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getInspectionAmount() {
        return inspectionAmount;
    }

    public String getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public String getInspectionNum() {
        return inspectionNum;
    }

    public String getInspectionPrice() {
        return inspectionPrice;
    }

    public String getIsBatch() {
        return isBatch;
    }

    /**
     * May be the default "1", the value copied from goods, or null when goods or a parcel supplied
     * null.
     */
    public String getIsCombination() {
        return isCombination;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getKey() {
        return key;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public String getPretaxPrice() {
        return pretaxPrice;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    /**
     * 1 unless it was set directly, filled by createByGoods or read from a parcel.
     */
    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public String getRateValue() {
        return rateValue;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public String getRelatedBillDetailID() {
        return relatedBillDetailID;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public String getSettleState() {
        return settleState;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplyKey() {
        return supplyKey;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public String getToDemandID() {
        return toDemandID;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public double getTransNum() {
        return transNum;
    }

    public double getUnitper() {
        return unitper;
    }

    /**
     * True on any new detail and on any detail built from JSON, since JSON mapping skips this
     * field; only setEdit or unparcelling can change it.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentNum(String adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAdjustmentPrice(String adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAdjustmentPurchaseNum(String adjustmentPurchaseNum) {
        this.adjustmentPurchaseNum = adjustmentPurchaseNum;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    /**
     * No range check; any int, including values outside the listed 0 to 5, is stored and parcelled
     * unchanged.
     */
    public void setAllotType(int allotType) {
        this.allotType = allotType;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    /**
     * Changes only the local flag; the new value survives parcelling but not a JSON round trip,
     * where it falls back to true.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setExistRules(String existRules) {
        this.existRules = existRules;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public void setGoodsCategoryID(long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Changing the id changes which other details this one equals, so a detail already held in a
     * list that is searched with contains or indexOf will be found under its new id.
     */
    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Assigns only goodsNum; goodsNumCopy, transNum and taxAmount stay as they were.
     */
    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Independent of setGoodsNum; a caller that updates one quantity has to update the copy itself
     * if the two should match.
     */
    public void setGoodsNumCopy(double goodsNumCopy) {
        this.goodsNumCopy = goodsNumCopy;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInspectionAmount(String inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionAuxiliaryNum(String inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public void setInspectionNum(String inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(String inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    /**
     * Accepts null, which writeToParcel then writes and the constructor reads back as null.
     */
    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    /**
     * Nothing in this class makes the key unique; callers must supply distinct values.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    /**
     * Accepts any double, 0 included, and does not update unitper with it.
     */
    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Stored as an int and parcelled with writeInt, so a fractional amount cannot be held here.
     */
    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public void setRelatedBillDetailID(String relatedBillDetailID) {
        this.relatedBillDetailID = relatedBillDetailID;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Stored as an int and parcelled with writeInt; createByGoods fills it from
     * goods.getSubjectCode().
     */
    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplyKey(String supplyKey) {
        this.supplyKey = supplyKey;
    }

    /**
     * Stored as given and never derived from taxPrice and goodsNum; for example taxPrice 2.5 with
     * goodsNum 4 leaves taxAmount at whatever was last set, not 10.
     */
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setToDemandID(String toDemandID) {
        this.toDemandID = toDemandID;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Independent of goodsNum and purchaseUnitper; no conversion between the two quantities
     * happens in this class.
     */
    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    /**
     * Like every other setter it assigns without checks, so a value of 0 is stored and parcelled
     * unchanged.
     */
    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }
}
