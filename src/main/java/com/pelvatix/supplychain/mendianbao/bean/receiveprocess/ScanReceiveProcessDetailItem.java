/*
 * Holds one line of a scan-receive detail as a mutable bean that Jackson fills through the no-arg
 * constructor and setters, and that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The scan, selected
 * and error flags are kept out of JSON mapping but still travel through the Parcel, so they
 * survive a parcel round trip while never being read from or written to JSON.
 */
package com.pelvatix.supplychain.mendianbao.bean.receiveprocess;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class ScanReceiveProcessDetailItem implements Parcelable {
    private String billId;
    private String billNo;
    private String goodsCode;
    private String goodsName;
    private String goodsDesc;
    private String standardUnit;
    private String goodsNum;
    private String orgId;
    private String houseId;
    private String houseName;
    private String billDate;
    private String groupID;
    private int isBatch;
    private String transNum;
    private String receiptNum;
    private String allotName;
    private String isAssistant;
    private String masterCode;
    private String auxiliaryUnit;
    private String auxiliaryNum;
    private String receiptAuxiliaryNum;
    /**
     * May be null after JSON mapping. writeStringList and createStringArrayList carry a null list
     * through the Parcel as null, and a non-null list comes back as a new ArrayList holding the
     * same strings.
     */
    private List<String> assistantList;
    private int isShelfLife;
    @JsonIgnore
    private boolean scan;
    /**
     * Same rule as scan: excluded from JSON, preserved through the Parcel.
     */
    @JsonIgnore
    private boolean selected;
    /**
     * Same rule as scan: excluded from JSON, preserved through the Parcel.
     */
    @JsonIgnore
    private boolean error;


    /**
     * Jackson needs this no-arg constructor to create the object before applying setters; every
     * field starts at null, 0 or false.
     */
    public ScanReceiveProcessDetailItem() {
    }

    public String getAllotName() {
        return allotName;
    }

    public List<String> getAssistantList() {
        return assistantList;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getIsAssistant() {
        return isAssistant;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public String getMasterCode() {
        return masterCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReceiptAuxiliaryNum() {
        return receiptAuxiliaryNum;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getTransNum() {
        return transNum;
    }

    public boolean isError() {
        return error;
    }

    public boolean isScan() {
        return scan;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAssistantList(List<String> assistantList) {
        this.assistantList = assistantList;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    /**
     * Annotated like the field, so Jackson never binds an error key from JSON into this flag.
     */
    @JsonIgnore
    public void setError(boolean error) {
        this.error = error;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setIsAssistant(String isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReceiptAuxiliaryNum(String receiptAuxiliaryNum) {
        this.receiptAuxiliaryNum = receiptAuxiliaryNum;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    @JsonIgnore
    public void setScan(boolean scan) {
        this.scan = scan;
    }

    @JsonIgnore
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    /**
     * Rebuilds an item by reading values in exactly the sequence writeToParcel wrote them: twelve
     * strings, isBatch, five strings, the string list, isShelfLife, three flag bytes, then the
     * three auxiliary strings. Parcel values carry no names. A mismatch either swaps two strings
     * silently or, when an int or byte lands where a string is expected, misreads everything after
     * it.
     */
    protected ScanReceiveProcessDetailItem(Parcel in) {
        groupID = in.readString();
        orgId = in.readString();
        houseId = in.readString();
        houseName = in.readString();
        billId = in.readString();
        billNo = in.readString();
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        standardUnit = in.readString();
        goodsNum = in.readString();
        billDate = in.readString();
        isBatch = in.readInt();
        transNum = in.readString();
        receiptNum = in.readString();
        allotName = in.readString();
        isAssistant = in.readString();
        masterCode = in.readString();
        assistantList = in.createStringArrayList();
        isShelfLife = in.readInt();
        // Any nonzero byte reads as true, matching the 1 and 0 bytes written for the flags.
        scan = in.readByte() != 0;
        selected = in.readByte() != 0;
        error = in.readByte() != 0;
        // The auxiliary fields come last in both methods, after the flag bytes, although they are
        // declared earlier in the class. A new field must be added at the same position in both
        // methods.
        auxiliaryUnit = in.readString();
        auxiliaryNum = in.readString();
        receiptAuxiliaryNum = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the order the Parcel constructor reads them; the flags parameter
        // is not used.
        dest.writeString(groupID);
        dest.writeString(orgId);
        dest.writeString(houseId);
        dest.writeString(houseName);
        dest.writeString(billId);
        dest.writeString(billNo);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(standardUnit);
        dest.writeString(goodsNum);
        dest.writeString(billDate);
        dest.writeInt(isBatch);
        dest.writeString(transNum);
        dest.writeString(receiptNum);
        dest.writeString(allotName);
        dest.writeString(isAssistant);
        dest.writeString(masterCode);
        dest.writeStringList(assistantList);
        dest.writeInt(isShelfLife);
        // Each boolean is stored as one byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean by comparing with 0.
        dest.writeByte((byte) (scan ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(auxiliaryUnit);
        dest.writeString(auxiliaryNum);
        dest.writeString(receiptAuxiliaryNum);
    }

    /**
     * Android locates this public static field named CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies a null-filled array of the
     * requested length; for example, size 3 gives three null slots.
     */
    public static final Creator<ScanReceiveProcessDetailItem> CREATOR = new Creator<ScanReceiveProcessDetailItem>() {
        @Override
        public ScanReceiveProcessDetailItem createFromParcel(Parcel in) {
            return new ScanReceiveProcessDetailItem(in);
        }

        @Override
        public ScanReceiveProcessDetailItem[] newArray(int size) {
            return new ScanReceiveProcessDetailItem[size];
        }
    };
}
