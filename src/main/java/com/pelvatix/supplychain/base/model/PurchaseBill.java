/*
 * Holds one purchase bill as a flat set of mutable properties that Jackson maps to and from JSON
 * and that Android passes between components as a Parcelable. Data comes in through the
 * no-argument constructor plus setters (the Jackson path), or through the Parcel constructor or
 * readFromParcel. It goes out through the getters, writeToParcel or toString. The three Parcel
 * methods share one fixed field sequence: writeToParcel emits each field in turn, and both readers
 * consume them in the same order with matching types, so any field added, removed or reordered
 * must change all three together. Only estimateTime is kept out of both JSON and the parcel.
 */
package com.pelvatix.supplychain.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson builds instances with the no-argument constructor and fills them through setters,
 * deriving each JSON key from the accessor name (getBillNo gives "billNo"). Renaming a getter or
 * setter therefore changes the key it reads or writes. Android rebuilds instances through the
 * static CREATOR field, which the Parcelable contract requires under exactly that name.
 */
public class PurchaseBill implements Parcelable {

    /* 供应商类型 - DC**/
    public static final String SUPPLIER_TYPE_DC = "1";

    /**
     * Fields are declared from here down to multipleSaleAccountTipsList in the same order in which
     * writeToParcel emits them, which makes the three Parcel methods easy to check against this
     * list. The parcel byte layout is set by the method bodies, not by this declaration order, so
     * reordering fields here alone changes nothing on the wire.
     */
    private String traceID;

    private String mallSellerName;

    private String mallSellerCode;

    private String mallCompanyID;

    private String shopMallNeedPay;

    private String deliveryTypeName;

    /**
     * A primitive, so a bill built from JSON without this key keeps 0 rather than null. It is
     * parcelled with writeLong and readLong.
     */
    private long groupID;

    private int billType;

    private long supplierID;

    private String demandName;

    /**
     * Boxed Integer, so it can be null. It travels through the parcel with writeValue and
     * readValue, which store a type tag before the value and carry null through, whereas writeInt
     * could not represent null.
     */
    private Integer demandType;

    /**
     * Boxed Long, nullable for the same reason as demandType, and parcelled the same way with
     * writeValue and readValue.
     */
    private Long demandID;

    private String billCreateBy;

    private String supplierName;

    private String auditBy;

    private long billID;

    private String sourceTemplate;

    private String sourceTemplateID;

    private String serialNo;

    private String auditTime;

    private String billRemark;

    /**
     * Starts as an empty string only for objects made by the no-argument constructor. A JSON null
     * passed to the setter, or a null written into a parcel, replaces it with null, so readers
     * cannot rely on it being non-null.
     */
    private String supplierLinkTel = "";

    /**
     * Same empty-string starting value as supplierLinkTel, with the same caveat: the setter or the
     * parcel readers can still overwrite it with null.
     */
    private String orgCode = "";

    private int billStatus;

    private String auditStep;

    private String billExecuteDate;

    private String billExecuteDateTime;

    private int isChangeExecuteDate;

    private String billNo;

    private String purchaseNo;

    private String billDate;

    private double totalPrice;

    private double originTaxAmount;

    private double inspectionAmount;

    private double inspectionNum;

    private long allotID;

    /**
     * Empty-string default for no-argument construction. The Parcel constructor overwrites it with
     * whatever writeToParcel stored, including null.
     */
    private String supplierLinkMan = "";

    private String billCreateTime;

    private String deliveryMobile;

    private long mainBillID;

    private String allotName;

    /**
     * Empty-string default, overwritten by the setter or by either parcel reader like the other
     * defaulted strings.
     */
    private String supplyKey = "";

    /**
     * Starts at 1, not 0, so a bill whose JSON lacks this key reports 1. Copies rebuilt from a
     * parcel take the written value instead, because the reader's assignment runs after this
     * initializer.
     */
    private int paymentState = 1;

    private long distributionID;

    private String distributionName;

    /**
     * The annotation here and on setIsCanAgain fixes the JSON key as exactly "isCanAgain". The
     * value is a String, not a boolean, so callers compare text rather than test a flag.
     */
    @JsonProperty("isCanAgain")
    private String isCanAgain;

    /**
     * Key pinned to "isNeedWorkFlow" by this annotation and the one on its setter. The value is an
     * int and is parcelled with writeInt.
     */
    @JsonProperty("isNeedWorkFlow")
    private int isNeedWorkFlow;

    private String purchaseSupplierType;

    /**
     * A separate property from checked declared further down. The JSON keys "isChecked" and
     * "checked" fill different fields, and setting one leaves the other unchanged.
     */
    @JsonProperty("isChecked")
    private String isChecked;

    /**
     * Exposed through isEdit and setEdit, so Jackson maps it to the key "edit". In the parcel it
     * is stored as a single byte, 1 for true and 0 for false.
     */
    private boolean edit;

    /**
     * Defaults to the string "0" for no-argument construction. The setter or a parcel reader can
     * replace it, including with null.
     */
    private String allotType = "0";

    private String billOrVoucher;

    private String relatedVoucherNo;

    private String checkStatus;

    private String createTime;

    /**
     * Independent of isChecked. Both are Strings with their own accessors and their own slots in
     * the parcel sequence.
     */
    private String checked;

    private String action;

    /**
     * Amounts from here to deliveryCost are doubles, each parcelled with writeDouble and read back
     * with readDouble at the matching position.
     */
    private double allAdjustmentAmount;

    private double deliveryCostAmount;

    private double deliveryCost;

    private String salesmanName;

    private String salesmanID;

    private String specialTag;

    private String billCategory;

    private String billCategoryName;

    private String deliveryTypeID;

    private String deliveryChargeTypeName;

    private String imagePath;

    private String reason;

    /**
     * A primitive int, so it is 0 when the JSON has no value for it.
     */
    private int totalCategoryNum;

    private String bakingGoodsName;

    private String isExamineGoods;

    /**
     * Nullable Long, parcelled with writeValue and readValue like demandID, so a missing shop
     * survives a parcel round trip as null rather than 0.
     */
    private Long shopID;

    private String shopName;

    private int validateSaleAccount;

    private int validateMultipleSaleAccount;

    private double availableAmount;

    private double discountAmount;

    /**
     * Stored as int, unlike the String date fields above, and parcelled with writeInt. The same
     * applies to invalidDate below.
     */
    private int effectiveDate;

    private int invalidDate;

    private String agentRules;

    private String isCheckDeliveryFee;

    private String deliveryAddressID;

    private String templateTypeCode;

    private String templateTypeName;

    /**
     * Has no initializer, so it stays null until a setter or parcel reader assigns it.
     * writeStringList and createStringArrayList preserve null, and a non-null list comes back as a
     * new ArrayList.
     */
    private List<String> promotionExceptionTipsList;

    /**
     * Also null until assigned on the JSON path. After either parcel reader runs it is always a
     * freshly created ArrayList filled by readList.
     */
    private List<SaleAccountTipBean> multipleSaleAccountTipsList;

    /* 预计送达时间 */
    @JsonIgnore
    private String estimateTime;

    /**
     * Needed by Jackson, which instantiates first and then calls setters. Field initializers such
     * as paymentState = 1 and allotType = "0" take effect here.
     */
    public PurchaseBill() {
    }

    /**
     * Field initializers run before this body, and every read below then overwrites its field, so
     * the defaults never survive unparcelling. The parcel must be positioned at the start of data
     * written by writeToParcel. One read of the wrong type or in the wrong place shifts every
     * later read onto the wrong bytes.
     */
    protected PurchaseBill(Parcel in) {
        traceID = in.readString();
        mallSellerName = in.readString();
        mallSellerCode = in.readString();
        mallCompanyID = in.readString();
        shopMallNeedPay = in.readString();
        deliveryTypeName = in.readString();
        groupID = in.readLong();
        billType = in.readInt();
        supplierID = in.readLong();
        demandName = in.readString();
        // readValue returns Object and reads the type tag written by writeValue, so the cast
        // matches what was stored. A null written on the other side comes back as null.
        demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        billCreateBy = in.readString();
        supplierName = in.readString();
        auditBy = in.readString();
        billID = in.readLong();
        sourceTemplate = in.readString();
        sourceTemplateID = in.readString();
        serialNo = in.readString();
        auditTime = in.readString();
        billRemark = in.readString();
        supplierLinkTel = in.readString();
        orgCode = in.readString();
        billStatus = in.readInt();
        auditStep = in.readString();
        billExecuteDate = in.readString();
        billExecuteDateTime = in.readString();
        isChangeExecuteDate = in.readInt();
        billNo = in.readString();
        purchaseNo = in.readString();
        billDate = in.readString();
        totalPrice = in.readDouble();
        originTaxAmount = in.readDouble();
        inspectionAmount = in.readDouble();
        inspectionNum = in.readDouble();
        allotID = in.readLong();
        supplierLinkMan = in.readString();
        billCreateTime = in.readString();
        deliveryMobile = in.readString();
        mainBillID = in.readLong();
        allotName = in.readString();
        supplyKey = in.readString();
        paymentState = in.readInt();
        distributionID = in.readLong();
        distributionName = in.readString();
        isCanAgain = in.readString();
        isNeedWorkFlow = in.readInt();
        purchaseSupplierType = in.readString();
        isChecked = in.readString();
        // Turns the stored byte back into a boolean. Any nonzero byte counts as true, which
        // matches the 1 or 0 that writeToParcel writes.
        edit = in.readByte() != 0;
        allotType = in.readString();
        billOrVoucher = in.readString();
        relatedVoucherNo = in.readString();
        checkStatus = in.readString();
        createTime = in.readString();
        checked = in.readString();
        action = in.readString();
        allAdjustmentAmount = in.readDouble();
        deliveryCostAmount = in.readDouble();
        deliveryCost = in.readDouble();
        salesmanName = in.readString();
        salesmanID = in.readString();
        specialTag = in.readString();
        billCategory = in.readString();
        billCategoryName = in.readString();
        deliveryTypeID = in.readString();
        deliveryChargeTypeName = in.readString();
        imagePath = in.readString();
        reason = in.readString();
        totalCategoryNum = in.readInt();
        bakingGoodsName = in.readString();
        isExamineGoods = in.readString();
        // Reads the tagged value written by writeValue(shopID), so a null shop stays null instead
        // of becoming 0.
        shopID = (Long) in.readValue(Long.class.getClassLoader());
        shopName = in.readString();
        validateSaleAccount = in.readInt();
        validateMultipleSaleAccount = in.readInt();
        availableAmount = in.readDouble();
        discountAmount = in.readDouble();
        effectiveDate = in.readInt();
        invalidDate = in.readInt();
        agentRules = in.readString();
        isCheckDeliveryFee = in.readString();
        deliveryAddressID = in.readString();
        templateTypeCode = in.readString();
        templateTypeName = in.readString();
        // Returns null if null was written, and otherwise a new ArrayList holding the strings in
        // their original order.
        promotionExceptionTipsList = in.createStringArrayList();
        // A fresh list is created first because readList appends into the list it is given. This
        // also means the field is never null after unparcelling, whatever the writer held.
        multipleSaleAccountTipsList = new ArrayList<SaleAccountTipBean>();
        in.readList(multipleSaleAccountTipsList, SaleAccountTipBean.class.getClassLoader());
    }


    /**
     * Android finds this field by name when rebuilding a PurchaseBill from a parcel.
     * createFromParcel just delegates to the protected Parcel constructor.
     */
    public static final Creator<PurchaseBill> CREATOR = new Creator<PurchaseBill>() {
        @Override
        public PurchaseBill createFromParcel(Parcel in) {
            return new PurchaseBill(in);
        }

        @Override
        public PurchaseBill[] newArray(int size) {
            return new PurchaseBill[size];
        }
    };

    /**
     * Returns 0 because none of the fields carry file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes every field except estimateTime, in the order that the Parcel
     * constructor and readFromParcel read them back. Each write here must keep the same type as
     * its matching read, for example writeLong with readLong for groupID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(traceID);
        dest.writeString(mallSellerName);
        dest.writeString(mallSellerCode);
        dest.writeString(mallCompanyID);
        dest.writeString(shopMallNeedPay);
        dest.writeString(deliveryTypeName);
        dest.writeLong(groupID);
        dest.writeInt(billType);
        dest.writeLong(supplierID);
        dest.writeString(demandName);
        // writeValue is used for the boxed fields because it records a type tag and can store
        // null. writeInt or writeLong would throw on auto-unboxing a null value.
        dest.writeValue(demandType);
        dest.writeValue(demandID);
        dest.writeString(billCreateBy);
        dest.writeString(supplierName);
        dest.writeString(auditBy);
        dest.writeLong(billID);
        dest.writeString(sourceTemplate);
        dest.writeString(sourceTemplateID);
        dest.writeString(serialNo);
        dest.writeString(auditTime);
        dest.writeString(billRemark);
        dest.writeString(supplierLinkTel);
        dest.writeString(orgCode);
        dest.writeInt(billStatus);
        dest.writeString(auditStep);
        dest.writeString(billExecuteDate);
        dest.writeString(billExecuteDateTime);
        dest.writeInt(isChangeExecuteDate);
        dest.writeString(billNo);
        dest.writeString(purchaseNo);
        dest.writeString(billDate);
        dest.writeDouble(totalPrice);
        dest.writeDouble(originTaxAmount);
        dest.writeDouble(inspectionAmount);
        dest.writeDouble(inspectionNum);
        dest.writeLong(allotID);
        dest.writeString(supplierLinkMan);
        dest.writeString(billCreateTime);
        dest.writeString(deliveryMobile);
        dest.writeLong(mainBillID);
        dest.writeString(allotName);
        dest.writeString(supplyKey);
        dest.writeInt(paymentState);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        dest.writeString(isCanAgain);
        dest.writeInt(isNeedWorkFlow);
        dest.writeString(purchaseSupplierType);
        dest.writeString(isChecked);
        // Parcel has no boolean writer used here, so the flag is stored as the byte 1 or 0 and
        // decoded with != 0 on the reading side.
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
        dest.writeString(allotType);
        dest.writeString(billOrVoucher);
        dest.writeString(relatedVoucherNo);
        dest.writeString(checkStatus);
        dest.writeString(createTime);
        dest.writeString(checked);
        dest.writeString(action);
        dest.writeDouble(allAdjustmentAmount);
        dest.writeDouble(deliveryCostAmount);
        dest.writeDouble(deliveryCost);
        dest.writeString(salesmanName);
        dest.writeString(salesmanID);
        dest.writeString(specialTag);
        dest.writeString(billCategory);
        dest.writeString(billCategoryName);
        dest.writeString(deliveryTypeID);
        dest.writeString(deliveryChargeTypeName);
        dest.writeString(imagePath);
        dest.writeString(reason);
        dest.writeInt(totalCategoryNum);
        dest.writeString(bakingGoodsName);
        dest.writeString(isExamineGoods);
        dest.writeValue(shopID);
        dest.writeString(shopName);
        dest.writeInt(validateSaleAccount);
        dest.writeInt(validateMultipleSaleAccount);
        dest.writeDouble(availableAmount);
        dest.writeDouble(discountAmount);
        dest.writeInt(effectiveDate);
        dest.writeInt(invalidDate);
        dest.writeString(agentRules);
        dest.writeString(isCheckDeliveryFee);
        dest.writeString(deliveryAddressID);
        dest.writeString(templateTypeCode);
        dest.writeString(templateTypeName);
        // Writes the list length (or a null marker) followed by each string. createStringArrayList
        // reverses this on the reading side.
        dest.writeStringList(promotionExceptionTipsList);
        // writeList sends each element through writeValue, so every SaleAccountTipBean in the list
        // must be a type that Parcel.writeValue can marshal, or this call throws at runtime.
        dest.writeList(multipleSaleAccountTipsList);
    }

    public String getAction() {
        return action;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public double getAllAdjustmentAmount() {
        return allAdjustmentAmount;
    }

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAllotType() {
        return allotType;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public String getBakingGoodsName() {
        return bakingGoodsName;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public String getBillCategoryName() {
        return billCategoryName;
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

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillExecuteDateTime() {
        return billExecuteDateTime;
    }

    public long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public int getBillType() {
        return billType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getChecked() {
        return checked;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryAddressID() {
        return deliveryAddressID;
    }

    public String getDeliveryChargeTypeName() {
        return deliveryChargeTypeName;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public double getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryTypeID() {
        return deliveryTypeID;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    /**
     * May return null because the field is a boxed Long. Assigning the result to a primitive long
     * unboxes it and throws NullPointerException when no demand id is set.
     */
    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    /**
     * Nullable for the same reason as getDemandID, so unboxing into int needs a null check first.
     */
    public Integer getDemandType() {
        return demandType;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public int getEffectiveDate() {
        return effectiveDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public int getInvalidDate() {
        return invalidDate;
    }

    public String getIsCanAgain() {
        return isCanAgain;
    }

    public int getIsChangeExecuteDate() {
        return isChangeExecuteDate;
    }

    public String getIsCheckDeliveryFee() {
        return isCheckDeliveryFee;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsExamineGoods() {
        return isExamineGoods;
    }

    public int getIsNeedWorkFlow() {
        return isNeedWorkFlow;
    }

    public long getMainBillID() {
        return mainBillID;
    }

    public String getMallCompanyID() {
        return mallCompanyID;
    }

    public String getMallSellerCode() {
        return mallSellerCode;
    }

    public String getMallSellerName() {
        return mallSellerName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bill. It
     * can be null on the JSON or no-argument path if no list was ever set.
     */
    public List<SaleAccountTipBean> getMultipleSaleAccountTipsList() {
        return multipleSaleAccountTipsList;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public double getOriginTaxAmount() {
        return originTaxAmount;
    }

    /**
     * Reports 1 for a bill built without a paymentState value, because of the field's initializer.
     */
    public int getPaymentState() {
        return paymentState;
    }

    /**
     * Returns the live list reference, not a copy. It is null until something assigns it.
     */
    public List<String> getPromotionExceptionTipsList() {
        return promotionExceptionTipsList;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public String getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public String getReason() {
        return reason;
    }

    public String getRelatedVoucherNo() {
        return relatedVoucherNo;
    }

    public String getSalesmanID() {
        return salesmanID;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Nullable Long, so unboxing into long needs a null check first.
     */
    public Long getShopID() {
        return shopID;
    }

    public String getShopMallNeedPay() {
        return shopMallNeedPay;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public long getSupplierID() {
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

    public String getTemplateTypeCode() {
        return templateTypeCode;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public int getTotalCategoryNum() {
        return totalCategoryNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTraceID() {
        return traceID;
    }

    public int getValidateMultipleSaleAccount() {
        return validateMultipleSaleAccount;
    }

    public int getValidateSaleAccount() {
        return validateSaleAccount;
    }

    /**
     * The is-prefix is what makes Jackson treat this boolean as the property "edit".
     */
    public boolean isEdit() {
        return edit;
    }

    /**
     * Refills an existing instance from a parcel in the same order as the constructor. It is not
     * part of the Parcelable interface, so CREATOR never calls it, and it must be kept in step
     * with writeToParcel by hand. It reassigns both list fields to new instances, so lists handed
     * out earlier by the getters stop reflecting this object.
     */
    public void readFromParcel(Parcel source) {
        traceID = source.readString();
        mallSellerName = source.readString();
        mallSellerCode = source.readString();
        mallCompanyID = source.readString();
        shopMallNeedPay = source.readString();
        deliveryTypeName = source.readString();
        groupID = source.readLong();
        billType = source.readInt();
        supplierID = source.readLong();
        demandName = source.readString();
        // Same tagged read as in the constructor. A null demandType written by writeValue comes
        // back null.
        demandType = (Integer) source.readValue(Integer.class.getClassLoader());
        demandID = (Long) source.readValue(Long.class.getClassLoader());
        billCreateBy = source.readString();
        supplierName = source.readString();
        auditBy = source.readString();
        billID = source.readLong();
        sourceTemplate = source.readString();
        sourceTemplateID = source.readString();
        serialNo = source.readString();
        auditTime = source.readString();
        billRemark = source.readString();
        supplierLinkTel = source.readString();
        orgCode = source.readString();
        billStatus = source.readInt();
        auditStep = source.readString();
        billExecuteDate = source.readString();
        billExecuteDateTime = source.readString();
        isChangeExecuteDate = source.readInt();
        billNo = source.readString();
        purchaseNo = source.readString();
        billDate = source.readString();
        totalPrice = source.readDouble();
        originTaxAmount = source.readDouble();
        inspectionAmount = source.readDouble();
        inspectionNum = source.readDouble();
        allotID = source.readLong();
        supplierLinkMan = source.readString();
        billCreateTime = source.readString();
        deliveryMobile = source.readString();
        mainBillID = source.readLong();
        allotName = source.readString();
        supplyKey = source.readString();
        paymentState = source.readInt();
        distributionID = source.readLong();
        distributionName = source.readString();
        isCanAgain = source.readString();
        isNeedWorkFlow = source.readInt();
        purchaseSupplierType = source.readString();
        isChecked = source.readString();
        // Any nonzero byte decodes as true, matching the 1 or 0 written by writeToParcel.
        edit = source.readByte() != 0;
        allotType = source.readString();
        billOrVoucher = source.readString();
        relatedVoucherNo = source.readString();
        checkStatus = source.readString();
        createTime = source.readString();
        checked = source.readString();
        action = source.readString();
        allAdjustmentAmount = source.readDouble();
        deliveryCostAmount = source.readDouble();
        deliveryCost = source.readDouble();
        salesmanName = source.readString();
        salesmanID = source.readString();
        specialTag = source.readString();
        billCategory = source.readString();
        billCategoryName = source.readString();
        deliveryTypeID = source.readString();
        deliveryChargeTypeName = source.readString();
        imagePath = source.readString();
        reason = source.readString();
        totalCategoryNum = source.readInt();
        bakingGoodsName = source.readString();
        isExamineGoods = source.readString();
        shopID = (Long) source.readValue(Long.class.getClassLoader());
        shopName = source.readString();
        validateSaleAccount = source.readInt();
        validateMultipleSaleAccount = source.readInt();
        availableAmount = source.readDouble();
        discountAmount = source.readDouble();
        effectiveDate = source.readInt();
        invalidDate = source.readInt();
        agentRules = source.readString();
        isCheckDeliveryFee = source.readString();
        deliveryAddressID = source.readString();
        templateTypeCode = source.readString();
        templateTypeName = source.readString();
        // Like the constructor, it replaces rather than clears the existing lists. A null list on
        // the writing side becomes null here for the string list and an empty list for the tips
        // list.
        promotionExceptionTipsList = source.createStringArrayList();
        multipleSaleAccountTipsList = new ArrayList<SaleAccountTipBean>();
        source.readList(multipleSaleAccountTipsList, SaleAccountTipBean.class.getClassLoader());
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllAdjustmentAmount(double allAdjustmentAmount) {
        this.allAdjustmentAmount = allAdjustmentAmount;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setBakingGoodsName(String bakingGoodsName) {
        this.bakingGoodsName = bakingGoodsName;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public void setBillCategoryName(String billCategoryName) {
        this.billCategoryName = billCategoryName;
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

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillExecuteDateTime(String billExecuteDateTime) {
        this.billExecuteDateTime = billExecuteDateTime;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher(String billOrVoucher) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryAddressID(String deliveryAddressID) {
        this.deliveryAddressID = deliveryAddressID;
    }

    public void setDeliveryChargeTypeName(String deliveryChargeTypeName) {
        this.deliveryChargeTypeName = deliveryChargeTypeName;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setDeliveryCostAmount(double deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryTypeID(String deliveryTypeID) {
        this.deliveryTypeID = deliveryTypeID;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setEffectiveDate(int effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInvalidDate(int invalidDate) {
        this.invalidDate = invalidDate;
    }

    /**
     * Together with the annotation on the field, this keeps the JSON key "isCanAgain" for
     * deserialization.
     */
    @JsonProperty("isCanAgain")
    public void setIsCanAgain(String isCanAgain) {
        this.isCanAgain = isCanAgain;
    }

    public void setIsChangeExecuteDate(int isChangeExecuteDate) {
        this.isChangeExecuteDate = isChangeExecuteDate;
    }

    public void setIsCheckDeliveryFee(String isCheckDeliveryFee) {
        this.isCheckDeliveryFee = isCheckDeliveryFee;
    }

    /**
     * Binds only the "isChecked" key. The separate "checked" key goes through setChecked.
     */
    @JsonProperty("isChecked")
    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsExamineGoods(String isExamineGoods) {
        this.isExamineGoods = isExamineGoods;
    }

    /**
     * Pins the key "isNeedWorkFlow", so the JSON value lands in the int field.
     */
    @JsonProperty("isNeedWorkFlow")
    public void setIsNeedWorkFlow(int isNeedWorkFlow) {
        this.isNeedWorkFlow = isNeedWorkFlow;
    }

    public void setMainBillID(long mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setMallCompanyID(String mallCompanyID) {
        this.mallCompanyID = mallCompanyID;
    }

    public void setMallSellerCode(String mallSellerCode) {
        this.mallSellerCode = mallSellerCode;
    }

    public void setMallSellerName(String mallSellerName) {
        this.mallSellerName = mallSellerName;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this bill and in its next parcel write.
     */
    public void setMultipleSaleAccountTipsList(List<SaleAccountTipBean> multipleSaleAccountTipsList) {
        this.multipleSaleAccountTipsList = multipleSaleAccountTipsList;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOriginTaxAmount(double originTaxAmount) {
        this.originTaxAmount = originTaxAmount;
    }

    /**
     * Replaces the starting value of 1 that no-argument construction gives this field.
     */
    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    /**
     * Keeps the caller's list reference without copying it. Passing null is allowed, and
     * writeStringList carries that null through the parcel.
     */
    public void setPromotionExceptionTipsList(List<String> promotionExceptionTipsList) {
        this.promotionExceptionTipsList = promotionExceptionTipsList;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseSupplierType(String purchaseSupplierType) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRelatedVoucherNo(String relatedVoucherNo) {
        this.relatedVoucherNo = relatedVoucherNo;
    }

    public void setSalesmanID(String salesmanID) {
        this.salesmanID = salesmanID;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Accepts null, which writeValue then carries through the parcel as null.
     */
    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setShopMallNeedPay(String shopMallNeedPay) {
        this.shopMallNeedPay = shopMallNeedPay;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
    }

    public void setSupplierID(long supplierID) {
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

    public void setTemplateTypeCode(String templateTypeCode) {
        this.templateTypeCode = templateTypeCode;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    public void setTotalCategoryNum(int totalCategoryNum) {
        this.totalCategoryNum = totalCategoryNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public void setValidateMultipleSaleAccount(int validateMultipleSaleAccount) {
        this.validateMultipleSaleAccount = validateMultipleSaleAccount;
    }

    public void setValidateSaleAccount(int validateSaleAccount) {
        this.validateSaleAccount = validateSaleAccount;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    @JsonIgnore
    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    /**
     * Builds the text from the getters rather than the fields, so it shows estimateTime even
     * though the parcel omits it. The two lists are printed before templateTypeCode and
     * templateTypeName here, unlike in the parcel order. Each list is rendered by its own
     * toString, so tip entries print according to SaleAccountTipBean.toString.
     */
    @Override
    public String toString() {
        return "PurchaseBill(traceID=" + this.getTraceID() + ", mallSellerName=" + this.getMallSellerName() + ", mallSellerCode=" + this.getMallSellerCode() + ", mallCompanyID=" + this.getMallCompanyID() + ", shopMallNeedPay=" + this.getShopMallNeedPay() + ", deliveryTypeName=" + this.getDeliveryTypeName() + ", groupID=" + this.getGroupID() + ", billType=" + this.getBillType() + ", supplierID=" + this.getSupplierID() + ", demandName=" + this.getDemandName() + ", demandType=" + this.getDemandType() + ", demandID=" + this.getDemandID() + ", billCreateBy=" + this.getBillCreateBy() + ", supplierName=" + this.getSupplierName() + ", auditBy=" + this.getAuditBy() + ", billID=" + this.getBillID() + ", sourceTemplate=" + this.getSourceTemplate() + ", sourceTemplateID=" + this.getSourceTemplateID() + ", serialNo=" + this.getSerialNo() + ", auditTime=" + this.getAuditTime() + ", billRemark=" + this.getBillRemark() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", orgCode=" + this.getOrgCode() + ", billStatus=" + this.getBillStatus() + ", auditStep=" + this.getAuditStep() + ", billExecuteDate=" + this.getBillExecuteDate() + ", billExecuteDateTime=" + this.getBillExecuteDateTime() + ", isChangeExecuteDate=" + this.getIsChangeExecuteDate() + ", billNo=" + this.getBillNo() + ", purchaseNo=" + this.getPurchaseNo() + ", billDate=" + this.getBillDate() + ", totalPrice=" + this.getTotalPrice() + ", originTaxAmount=" + this.getOriginTaxAmount() + ", inspectionAmount=" + this.getInspectionAmount() + ", inspectionNum=" + this.getInspectionNum() + ", allotID=" + this.getAllotID() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", billCreateTime=" + this.getBillCreateTime() + ", deliveryMobile=" + this.getDeliveryMobile() + ", mainBillID=" + this.getMainBillID() + ", allotName=" + this.getAllotName() + ", supplyKey=" + this.getSupplyKey() + ", paymentState=" + this.getPaymentState() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", isCanAgain=" + this.getIsCanAgain() + ", isNeedWorkFlow=" + this.getIsNeedWorkFlow() + ", purchaseSupplierType=" + this.getPurchaseSupplierType() + ", isChecked=" + this.getIsChecked() + ", edit=" + this.isEdit() + ", allotType=" + this.getAllotType() + ", billOrVoucher=" + this.getBillOrVoucher() + ", relatedVoucherNo=" + this.getRelatedVoucherNo() + ", checkStatus=" + this.getCheckStatus() + ", createTime=" + this.getCreateTime() + ", checked=" + this.getChecked() + ", action=" + this.getAction() + ", allAdjustmentAmount=" + this.getAllAdjustmentAmount() + ", deliveryCostAmount=" + this.getDeliveryCostAmount() + ", deliveryCost=" + this.getDeliveryCost() + ", salesmanName=" + this.getSalesmanName() + ", salesmanID=" + this.getSalesmanID() + ", specialTag=" + this.getSpecialTag() + ", billCategory=" + this.getBillCategory() + ", billCategoryName=" + this.getBillCategoryName() + ", deliveryTypeID=" + this.getDeliveryTypeID() + ", deliveryChargeTypeName=" + this.getDeliveryChargeTypeName() + ", imagePath=" + this.getImagePath() + ", reason=" + this.getReason() + ", totalCategoryNum=" + this.getTotalCategoryNum() + ", bakingGoodsName=" + this.getBakingGoodsName() + ", isExamineGoods=" + this.getIsExamineGoods() + ", shopID=" + this.getShopID() + ", shopName=" + this.getShopName() + ", validateSaleAccount=" + this.getValidateSaleAccount() + ", validateMultipleSaleAccount=" + this.getValidateMultipleSaleAccount() + ", availableAmount=" + this.getAvailableAmount() + ", discountAmount=" + this.getDiscountAmount() + ", effectiveDate=" + this.getEffectiveDate() + ", invalidDate=" + this.getInvalidDate() + ", agentRules=" + this.getAgentRules() + ", isCheckDeliveryFee=" + this.getIsCheckDeliveryFee() + ", deliveryAddressID=" + this.getDeliveryAddressID() + ", promotionExceptionTipsList=" + this.getPromotionExceptionTipsList() + ", multipleSaleAccountTipsList=" + this.getMultipleSaleAccountTipsList() + ", templateTypeCode=" + this.getTemplateTypeCode() + ", templateTypeName=" + this.getTemplateTypeName() + ", estimateTime=" + this.getEstimateTime() + ")";
    }
}
