/*
 * Holds one goods line of a delivery order as flat Strings, int codes, nullable Double amounts and
 * nullable Long IDs, bound from JSON via Jackson annotations and passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel walk the fields in one fixed order,
 * with a presence byte before each nullable number and two typed lists (nested ImageBean
 * attachments, then TraceAndReason entries) near the end. Equality rests only on twelve Long IDs,
 * of which hashCode hashes eleven. detailID, isFilter, isWeight and isError have no parcel slot,
 * so a rebuilt copy holds their declared defaults.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;
import com.pelvatix.supplychain.util.Objects;

import java.util.List;

/**
 * Three kinds of field get different parcel treatment. Strings go through writeString and
 * readString, which carry null themselves. Primitive ints go through writeInt and readInt and have
 * no null state. Boxed Double and Long fields get a 0/1 flag byte first so that null survives the
 * trip. When adding a field, pick the matching pattern and put it at the same relative spot in
 * both the Parcel constructor and writeToParcel.
 */
public class DeliveryOrderGoods implements Parcelable {
    /**
     * action, actionBy and actionTime are plain Strings. Like every time and date field in this
     * class, actionTime is stored as text and is never parsed or compared here.
     */
    private String action;
    private String actionBy;
    private String actionTime;
    /**
     * Numeric amounts often come with a ...Str twin, as adjustmentAmount and adjustmentAmountStr
     * do here. The two are independent fields and are parceled separately. No setter keeps them in
     * step, so code that updates one must update the other itself.
     */
    private Double adjustmentAmount;
    private String adjustmentAmountStr;
    private Double adjustmentNum;
    private String adjustmentNumStr;
    private Double adjustmentOrderNum;
    private String adjustmentOrderNumStr;
    private Double adjustmentPrice;
    private String adjustmentPriceStr;
    /**
     * Primitive int, so a JSON payload without this key and the no-arg constructor both leave it
     * at 0, never null. It is parceled with writeInt and no flag byte. The same holds for
     * auditStep, billAddSubStatus, billDetailStatus, billStatus, deliveryAuditStatus and
     * demandType; billType behaves the same way except that it starts at 8.
     */
    private int agentRules;
    /**
     * One of the twelve Long IDs that equals compares and one of the eleven that hashCode hashes.
     * The others are billDetailID, billID, categoryID, demandID, distributionID, fifoID (equals
     * only), goodsCategoryID, goodsID, houseID, supplierID and voucherDetailID.
     */
    private Long allotID;
    private String allotName;
    private String assistUnit;
    /**
     * Boxed so that an absent value stays null rather than 0. In the parcel it sits between
     * assistUnit and auditBy, behind its own flag byte.
     */
    private Double assistUnitper;
    private String auditBy;
    private int auditStep;
    private String auditTime;
    /**
     * auxiliaryNum, assistUnitper, unitper and transNum are stored as given. This class does no
     * conversion between standardUnit, orderUnit, assistUnit and auxiliaryUnit.
     */
    private Double auxiliaryNum;
    private String auxiliaryNumStr;
    private String auxiliaryUnit;
    private String batchNumber;
    private int billAddSubStatus;
    private String billCategory;
    private String billCreateBy;
    private String billCreateTime;
    private String billDate;
    private Long billDetailID;
    private int billDetailStatus;
    private String billExecuteDate;
    private Long billID;
    private String billNo;
    private String billRemark;
    private int billStatus;
    /**
     * Starts at 8 for objects made by the no-arg constructor and for JSON that omits the key. The
     * Parcel constructor overwrites it with the parceled int, so a copy keeps whatever value the
     * sender had, 0 included.
     */
    private int billType = 8;
    private String categoryCode;
    private Long categoryID;
    private String categoryName;
    private String createTime;
    /**
     * deliveryAmount, deliveryNum and deliveryPrice are separate nullable values, each with a Str
     * twin. No method here multiplies a quantity by a price, so deliveryAmount holds only what was
     * set.
     */
    private Double deliveryAmount;
    private String deliveryAmountStr;
    private String deliveryAuditBy;
    private int deliveryAuditStatus;
    private String deliveryAuditTime;
    private String deliveryMobile;
    private String deliveryName;
    private Double deliveryNum;
    private String deliveryNumStr;
    private Double deliveryPrice;
    private String deliveryPriceStr;
    private Long demandID;
    private String demandName;
    private int demandType;
    /**
     * Has accessors and appears in toString, but equals, hashCode and the parcel stream all skip
     * it.
     */
    private Long detailID;
    private String detailRemark;
    private Long distributionID;
    private String distributionName;
    /**
     * Compared in equals but absent from the argument list of hashCode.
     */
    private Long fifoID;
    private Double goodsAddNum;
    private String goodsCategoryCode;
    private Long goodsCategoryID;
    private String goodsCategoryName;
    private String goodsCode;
    private String goodsDesc;
    private Long goodsID;
    private String goodsMnemonicCode;
    private String goodsName;
    /**
     * goodsNum, goodsNumber, remainNumber and goodsSubNum are separate nullable quantities, and
     * nothing in this class relates them. In the parcel they appear in this declaration order,
     * each behind its own flag byte.
     */
    private Double goodsNum;
    private Double goodsNumber;
    private Double remainNumber;
    private Double goodsSubNum;
    private Long groupID;
    private Long houseID;
    private String houseName;
    /**
     * inspectionAmount, inspectionAuxiliaryNum, inspectionNum and inspectionPrice each pair with a
     * ...Str twin. Each is parceled as flag byte plus double, followed directly by the twin's
     * String.
     */
    private Double inspectionAmount;
    private String inspectionAmountStr;
    private Double inspectionAuxiliaryNum;
    private String inspectionAuxiliaryNumStr;
    private String inspectionMan;
    private Double inspectionNum;
    private String inspectionNumStr;
    private Double inspectionPrice;
    private String inspectionPriceStr;
    @JsonProperty("isBatch")
    private String isBatch;
    @JsonProperty("isChecked")
    private String isChecked;
    @JsonProperty("isCreateBill")
    private String isCreateBill;
    @JsonProperty("isImport")
    private String isImport;
    @JsonProperty("isNecessary")
    private String isNecessary;
    @JsonProperty("isPrinted")
    private String isPrinted;
    @JsonProperty("isShelfLife")
    private String isShelfLife;
    private String orderToPurchase;
    private String orderUnit;
    private String orgCode;
    private String originalBillDetailNo;
    private String originalBillNo;
    /**
     * pretaxAmount, pretaxPrice, taxAmount, taxPrice, totalPrice and rateValue are stored exactly
     * as set. No method here derives one from another or from a quantity, so they agree only if
     * whoever filled them made them agree.
     */
    private Double pretaxAmount;
    private Double pretaxPrice;
    private String priceEndDate;
    private String priceStartDate;
    private String productionDate;
    private Long rateID;
    private Double rateValue;
    private Double referPrice;
    /**
     * A single String, not a list. This class never splits or checks it, and supplierIDs is kept
     * the same way.
     */
    private String shopIDs;
    private Double singleMinOrdered;
    private String source;
    private String standardUnit;
    private Double stockNum;
    private String subjectCode;
    private String subjectName;
    private Long supplierID;
    private String supplierIDs;
    private String supplierLinkMan;
    private String supplierLinkTel;
    private String supplierName;
    private Double taxAmount;
    private Double taxPrice;
    private Double totalPrice;
    private Double transNum;
    private Double unitper;
    private Long voucherDetailID;
    /**
     * Attachment list, written with writeTypedList right after voucherDetailID and rebuilt with
     * ImageBean.CREATOR. ImageBean's own write order and read order must therefore match as well.
     */
    private List<ImageBean> file;
    private String combinationQuantity;
    /**
     * Not parceled and not in equals. Its accessors are isFilter() and setFilter, so under
     * Jackson's default naming the JSON property is filter, unlike the annotated String flags
     * above.
     */
    private boolean isFilter;
    private String risSalePrice;
    /**
     * Kept as one String and parceled between risSalePrice and barCode.
     */
    private String traceableSourceCodes;
    /**
     * The explicit false matches the language default for boolean fields. The flag has no parcel
     * slot, so whatever the sender set comes back false.
     */
    private boolean isWeight = false;
    private String barCode;
    /**
     * reason, reasonCode and reasonID are Strings parceled one after another near the end, after
     * barCode and before isTrace.
     */
    private String reason;
    private String reasonCode;
    private String reasonID;
    private String isTrace;
    /**
     * Set through setError and read through isError(). It is outside equals, hashCode and the
     * parcel stream, so it describes only this in-memory instance.
     */
    private boolean isError;
    /**
     * Last item in the parcel stream, written with writeTypedList and read with
     * TraceAndReason.CREATOR. A new parceled field added after it must come after it in both the
     * writer and the reader.
     */
    private List<TraceAndReason> traceAndReasonList;

    /**
     * Leaves every reference field null, every int at 0 except billType at 8, and every boolean
     * false. Jackson's default bean binding needs a no-argument constructor like this one.
     */
    public DeliveryOrderGoods() {

    }

    /**
     * Rebuilds an instance by reading the stream in exactly the order writeToParcel wrote it. A
     * Parcel holds no field names, so one read out of place shifts every later value into the
     * wrong field or type. Field initializers run before this body, so billType is first 8 and
     * then replaced, and isWeight stays at its false initializer.
     */
    protected DeliveryOrderGoods(Parcel in) {
        action = in.readString();
        actionBy = in.readString();
        actionTime = in.readString();
        // A flag byte of 0 means the writer saw null and wrote no double, so the next value
        // belongs to adjustmentAmountStr. Any other byte means a double follows. Example: for 12.5
        // the writer puts 1 and then 12.5, and this branch reads 1 and then 12.5. For null the
        // writer puts only 0.
        if (in.readByte() == 0) {
            adjustmentAmount = null;
        } else {
            adjustmentAmount = in.readDouble();
        }
        // Strings need no flag byte, because readString returns null when the writer passed null.
        adjustmentAmountStr = in.readString();
        if (in.readByte() == 0) {
            adjustmentNum = null;
        } else {
            adjustmentNum = in.readDouble();
        }
        adjustmentNumStr = in.readString();
        if (in.readByte() == 0) {
            adjustmentOrderNum = null;
        } else {
            adjustmentOrderNum = in.readDouble();
        }
        adjustmentOrderNumStr = in.readString();
        if (in.readByte() == 0) {
            adjustmentPrice = null;
        } else {
            adjustmentPrice = in.readDouble();
        }
        adjustmentPriceStr = in.readString();
        // No flag byte for primitive ints, so this reads exactly one int.
        agentRules = in.readInt();
        // Longs use the same flag scheme as Doubles but must be read with readLong. Parcel writes
        // both as eight bytes, so a readDouble here would not shift the stream, but it would turn
        // the ID into an unrelated floating value.
        if (in.readByte() == 0) {
            allotID = null;
        } else {
            allotID = in.readLong();
        }
        allotName = in.readString();
        assistUnit = in.readString();
        if (in.readByte() == 0) {
            assistUnitper = null;
        } else {
            assistUnitper = in.readDouble();
        }
        auditBy = in.readString();
        auditStep = in.readInt();
        auditTime = in.readString();
        if (in.readByte() == 0) {
            auxiliaryNum = null;
        } else {
            auxiliaryNum = in.readDouble();
        }
        auxiliaryNumStr = in.readString();
        auxiliaryUnit = in.readString();
        batchNumber = in.readString();
        billAddSubStatus = in.readInt();
        billCategory = in.readString();
        billCreateBy = in.readString();
        billCreateTime = in.readString();
        billDate = in.readString();
        // All twelve IDs that equals uses are carried through the stream with their null state
        // kept. A rebuilt copy therefore gives equals and hashCode the same ID inputs as the
        // sender's object.
        if (in.readByte() == 0) {
            billDetailID = null;
        } else {
            billDetailID = in.readLong();
        }
        billDetailStatus = in.readInt();
        billExecuteDate = in.readString();
        if (in.readByte() == 0) {
            billID = null;
        } else {
            billID = in.readLong();
        }
        billNo = in.readString();
        billRemark = in.readString();
        billStatus = in.readInt();
        // Overwrites the initializer value 8 with the parceled int.
        billType = in.readInt();
        categoryCode = in.readString();
        if (in.readByte() == 0) {
            categoryID = null;
        } else {
            categoryID = in.readLong();
        }
        categoryName = in.readString();
        createTime = in.readString();
        if (in.readByte() == 0) {
            deliveryAmount = null;
        } else {
            deliveryAmount = in.readDouble();
        }
        deliveryAmountStr = in.readString();
        deliveryAuditBy = in.readString();
        deliveryAuditStatus = in.readInt();
        deliveryAuditTime = in.readString();
        deliveryMobile = in.readString();
        deliveryName = in.readString();
        if (in.readByte() == 0) {
            deliveryNum = null;
        } else {
            deliveryNum = in.readDouble();
        }
        deliveryNumStr = in.readString();
        if (in.readByte() == 0) {
            deliveryPrice = null;
        } else {
            deliveryPrice = in.readDouble();
        }
        deliveryPriceStr = in.readString();
        if (in.readByte() == 0) {
            demandID = null;
        } else {
            demandID = in.readLong();
        }
        demandName = in.readString();
        demandType = in.readInt();
        // detailRemark directly follows demandType. There is no detailID slot between them, which
        // matches the writer.
        detailRemark = in.readString();
        if (in.readByte() == 0) {
            distributionID = null;
        } else {
            distributionID = in.readLong();
        }
        distributionName = in.readString();
        // fifoID and goodsAddNum follow distributionName back to back, each with its own flag.
        if (in.readByte() == 0) {
            fifoID = null;
        } else {
            fifoID = in.readLong();
        }
        if (in.readByte() == 0) {
            goodsAddNum = null;
        } else {
            goodsAddNum = in.readDouble();
        }
        goodsCategoryCode = in.readString();
        if (in.readByte() == 0) {
            goodsCategoryID = null;
        } else {
            goodsCategoryID = in.readLong();
        }
        goodsCategoryName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
        if (in.readByte() == 0) {
            goodsID = null;
        } else {
            goodsID = in.readLong();
        }
        goodsMnemonicCode = in.readString();
        goodsName = in.readString();
        if (in.readByte() == 0) {
            goodsNum = null;
        } else {
            goodsNum = in.readDouble();
        }
        if (in.readByte() == 0) {
            goodsNumber = null;
        } else {
            goodsNumber = in.readDouble();
        }
        if (in.readByte() == 0) {
            // remainNumber is read between goodsNumber and goodsSubNum, the same position it has
            // in writeToParcel.
            remainNumber = null;
        } else {
            remainNumber = in.readDouble();
        }
        if (in.readByte() == 0) {
            goodsSubNum = null;
        } else {
            goodsSubNum = in.readDouble();
        }
        if (in.readByte() == 0) {
            groupID = null;
        } else {
            groupID = in.readLong();
        }
        if (in.readByte() == 0) {
            houseID = null;
        } else {
            houseID = in.readLong();
        }
        houseName = in.readString();
        if (in.readByte() == 0) {
            inspectionAmount = null;
        } else {
            inspectionAmount = in.readDouble();
        }
        inspectionAmountStr = in.readString();
        if (in.readByte() == 0) {
            inspectionAuxiliaryNum = null;
        } else {
            inspectionAuxiliaryNum = in.readDouble();
        }
        inspectionAuxiliaryNumStr = in.readString();
        inspectionMan = in.readString();
        if (in.readByte() == 0) {
            inspectionNum = null;
        } else {
            inspectionNum = in.readDouble();
        }
        inspectionNumStr = in.readString();
        if (in.readByte() == 0) {
            inspectionPrice = null;
        } else {
            inspectionPrice = in.readDouble();
        }
        inspectionPriceStr = in.readString();
        // The seven String flags come next in declaration order, each read with a plain
        // readString.
        isBatch = in.readString();
        isChecked = in.readString();
        isCreateBill = in.readString();
        isImport = in.readString();
        isNecessary = in.readString();
        isPrinted = in.readString();
        isShelfLife = in.readString();
        orderToPurchase = in.readString();
        orderUnit = in.readString();
        orgCode = in.readString();
        originalBillDetailNo = in.readString();
        originalBillNo = in.readString();
        if (in.readByte() == 0) {
            pretaxAmount = null;
        } else {
            pretaxAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            pretaxPrice = null;
        } else {
            pretaxPrice = in.readDouble();
        }
        priceEndDate = in.readString();
        priceStartDate = in.readString();
        productionDate = in.readString();
        if (in.readByte() == 0) {
            rateID = null;
        } else {
            rateID = in.readLong();
        }
        if (in.readByte() == 0) {
            rateValue = null;
        } else {
            rateValue = in.readDouble();
        }
        if (in.readByte() == 0) {
            referPrice = null;
        } else {
            referPrice = in.readDouble();
        }
        shopIDs = in.readString();
        if (in.readByte() == 0) {
            singleMinOrdered = null;
        } else {
            singleMinOrdered = in.readDouble();
        }
        source = in.readString();
        standardUnit = in.readString();
        if (in.readByte() == 0) {
            stockNum = null;
        } else {
            stockNum = in.readDouble();
        }
        subjectCode = in.readString();
        subjectName = in.readString();
        if (in.readByte() == 0) {
            supplierID = null;
        } else {
            supplierID = in.readLong();
        }
        supplierIDs = in.readString();
        supplierLinkMan = in.readString();
        supplierLinkTel = in.readString();
        supplierName = in.readString();
        if (in.readByte() == 0) {
            taxAmount = null;
        } else {
            taxAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            taxPrice = null;
        } else {
            taxPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            transNum = null;
        } else {
            transNum = in.readDouble();
        }
        if (in.readByte() == 0) {
            unitper = null;
        } else {
            unitper = in.readDouble();
        }
        // Last boxed number in the stream. After it come only the attachment list, a run of
        // Strings and the final list.
        if (in.readByte() == 0) {
            voucherDetailID = null;
        } else {
            voucherDetailID = in.readLong();
        }
        // Reads a count, then that many ImageBean entries through ImageBean.CREATOR. A list the
        // writer passed as null comes back as null, and an empty list comes back empty.
        file = in.createTypedArrayList(ImageBean.CREATOR);
        // These Strings skip isFilter and isWeight, which lie between them in the field list but
        // have no slot in the stream.
        combinationQuantity = in.readString();
        risSalePrice = in.readString();
        traceableSourceCodes = in.readString();
        barCode = in.readString();
        reason = in.readString();
        reasonCode = in.readString();
        reasonID = in.readString();
        isTrace = in.readString();
        // Last read. It consumes the TraceAndReason list written at the very end of writeToParcel.
        traceAndReasonList = in.createTypedArrayList(TraceAndReason.CREATOR);
    }

    /**
     * Android looks up this public static field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the requested size whose slots
     * are all null.
     */
    public static final Creator<DeliveryOrderGoods> CREATOR = new Creator<DeliveryOrderGoods>() {
        @Override
        public DeliveryOrderGoods createFromParcel(Parcel in) {
            return new DeliveryOrderGoods(in);
        }

        @Override
        public DeliveryOrderGoods[] newArray(int size) {
            return new DeliveryOrderGoods[size];
        }
    };

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }


    /**
     * Returning 0 reports that the parcel content holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One attachment entry: fileName, fileUrl and url as Strings, parceled in that order with no
     * flag bytes. It defines no equals or hashCode, so two ImageBean objects are equal only when
     * they are the same object. The outer equals never looks at them anyway.
     */
    public static class ImageBean implements Parcelable {
        private String fileName;
        private String fileUrl;
        private String url;

        /**
         * Leaves all three Strings null.
         */
        public ImageBean() {
        }

        /**
         * Reads fileName, fileUrl and url in the order writeToParcel below writes them.
         */
        protected ImageBean(Parcel in) {
            fileName = in.readString();
            fileUrl = in.readString();
            url = in.readString();
        }

        /**
         * Used by the outer class when it rebuilds its file list with createTypedArrayList.
         */
        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order fileName, fileUrl, url must match the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(fileUrl);
            dest.writeString(url);
        }

        /**
         * Builds the text through the getters, so null fields print as null.
         */
        @Override
        public String toString() {
            return "DeliveryOrderGoods.ImageBean(fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", url=" + this.getUrl() + ")";
        }
    }

    /**
     * Two goods lines are equal when each of their twelve Long ID fields matches pairwise under
     * the project's Objects.equals. Names, quantities, prices, flags and lists play no part. For
     * example, two lines with the same IDs but deliveryNum 3 and 5 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Rejects null before getClass is called, because calling getClass on null would throw.
        if (null == obj) {
            return false;
        }
        // Uses an exact class match instead of instanceof. An instance of any subclass therefore
        // never equals a DeliveryOrderGoods, and the relation stays symmetric.
        Class<?> objClass = obj.getClass();
        if (DeliveryOrderGoods.class != objClass) {
            return false;
        } else {
            DeliveryOrderGoods objT = (DeliveryOrderGoods) obj;
            // fifoID is compared here even though hashCode leaves it out. Two lines that differ
            // only in fifoID are unequal, yet they feed identical values to hashCode.
            return Objects.equals(allotID, objT.allotID) && Objects.equals(billDetailID, objT.billDetailID)
                    && Objects.equals(billID, objT.billID) && Objects.equals(categoryID, objT.categoryID)
                    && Objects.equals(demandID, objT.demandID) && Objects.equals(distributionID, objT.distributionID)
                    && Objects.equals(fifoID, objT.fifoID) && Objects.equals(goodsCategoryID, objT.goodsCategoryID)
                    && Objects.equals(goodsID, objT.goodsID) && Objects.equals(houseID, objT.houseID)
                    && Objects.equals(supplierID, objT.supplierID) && Objects.equals(voucherDetailID, objT.voucherDetailID);
        }
    }

    /**
     * Hashes eleven IDs in a fixed order. Every ID hashed here is also compared in equals, which
     * keeps the hash inputs of equal objects identical. If an ID is ever dropped from equals, it
     * must be dropped here too.
     */
    @Override
    public int hashCode() {
        // All these IDs have public setters. Changing one while the object is a HashMap key or
        // sits in a HashSet leaves it filed under its old hash.
        return Objects.hash(allotID, billDetailID, billID, categoryID, demandID, distributionID, goodsCategoryID, goodsID, houseID, supplierID, voucherDetailID);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * May return null. Unboxing it into a double without a check throws NullPointerException, and
     * the same holds for every Double and Long getter here.
     */
    public Double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(Double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public String getAdjustmentAmountStr() {
        return adjustmentAmountStr;
    }

    public void setAdjustmentAmountStr(String adjustmentAmountStr) {
        this.adjustmentAmountStr = adjustmentAmountStr;
    }

    public Double getAdjustmentNum() {
        return adjustmentNum;
    }

    public void setAdjustmentNum(Double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public String getAdjustmentNumStr() {
        return adjustmentNumStr;
    }

    public void setAdjustmentNumStr(String adjustmentNumStr) {
        this.adjustmentNumStr = adjustmentNumStr;
    }

    public Double getAdjustmentOrderNum() {
        return adjustmentOrderNum;
    }

    public void setAdjustmentOrderNum(Double adjustmentOrderNum) {
        this.adjustmentOrderNum = adjustmentOrderNum;
    }

    public String getAdjustmentOrderNumStr() {
        return adjustmentOrderNumStr;
    }

    public void setAdjustmentOrderNumStr(String adjustmentOrderNumStr) {
        this.adjustmentOrderNumStr = adjustmentOrderNumStr;
    }

    public Double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public void setAdjustmentPrice(Double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public String getAdjustmentPriceStr() {
        return adjustmentPriceStr;
    }

    public void setAdjustmentPriceStr(String adjustmentPriceStr) {
        this.adjustmentPriceStr = adjustmentPriceStr;
    }

    public int getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(int agentRules) {
        this.agentRules = agentRules;
    }

    public Long getAllotID() {
        return allotID;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public Double getAssistUnitper() {
        return assistUnitper;
    }

    public void setAssistUnitper(Double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public int getAuditStep() {
        return auditStep;
    }

    public void setAuditStep(int auditStep) {
        this.auditStep = auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public void setAuxiliaryNum(Double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public String getAuxiliaryNumStr() {
        return auxiliaryNumStr;
    }

    public void setAuxiliaryNumStr(String auxiliaryNumStr) {
        this.auxiliaryNumStr = auxiliaryNumStr;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public int getBillAddSubStatus() {
        return billAddSubStatus;
    }

    public void setBillAddSubStatus(int billAddSubStatus) {
        this.billAddSubStatus = billAddSubStatus;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Long getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(Long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public int getBillDetailStatus() {
        return billDetailStatus;
    }

    public void setBillDetailStatus(int billDetailStatus) {
        this.billDetailStatus = billDetailStatus;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public Long getBillID() {
        return billID;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillType() {
        return billType;
    }

    /**
     * Accepts any int and replaces the default 8. No check is made.
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getDeliveryAmountStr() {
        return deliveryAmountStr;
    }

    public void setDeliveryAmountStr(String deliveryAmountStr) {
        this.deliveryAmountStr = deliveryAmountStr;
    }

    public String getDeliveryAuditBy() {
        return deliveryAuditBy;
    }

    public void setDeliveryAuditBy(String deliveryAuditBy) {
        this.deliveryAuditBy = deliveryAuditBy;
    }

    public int getDeliveryAuditStatus() {
        return deliveryAuditStatus;
    }

    public void setDeliveryAuditStatus(int deliveryAuditStatus) {
        this.deliveryAuditStatus = deliveryAuditStatus;
    }

    public String getDeliveryAuditTime() {
        return deliveryAuditTime;
    }

    public void setDeliveryAuditTime(String deliveryAuditTime) {
        this.deliveryAuditTime = deliveryAuditTime;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public Double getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(Double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getDeliveryNumStr() {
        return deliveryNumStr;
    }

    public void setDeliveryNumStr(String deliveryNumStr) {
        this.deliveryNumStr = deliveryNumStr;
    }

    public Double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(Double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryPriceStr() {
        return deliveryPriceStr;
    }

    public void setDeliveryPriceStr(String deliveryPriceStr) {
        this.deliveryPriceStr = deliveryPriceStr;
    }

    public Long getDemandID() {
        return demandID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public int getDemandType() {
        return demandType;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public Long getDetailID() {
        return detailID;
    }

    public void setDetailID(Long detailID) {
        this.detailID = detailID;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public Long getFifoID() {
        return fifoID;
    }

    /**
     * Changes the result of equals but not the result of hashCode.
     */
    public void setFifoID(Long fifoID) {
        this.fifoID = fifoID;
    }

    public Double getGoodsAddNum() {
        return goodsAddNum;
    }

    public void setGoodsAddNum(Double goodsAddNum) {
        this.goodsAddNum = goodsAddNum;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public Long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(Long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(Double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Double getRemainNumber() {
        return remainNumber;
    }

    public void setRemainNumber(Double remainNumber) {
        this.remainNumber = remainNumber;
    }

    public Double getGoodsSubNum() {
        return goodsSubNum;
    }

    public void setGoodsSubNum(Double goodsSubNum) {
        this.goodsSubNum = goodsSubNum;
    }

    public Long getGroupID() {
        return groupID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Double getInspectionAmount() {
        return inspectionAmount;
    }

    public void setInspectionAmount(Double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public String getInspectionAmountStr() {
        return inspectionAmountStr;
    }

    public void setInspectionAmountStr(String inspectionAmountStr) {
        this.inspectionAmountStr = inspectionAmountStr;
    }

    public Double getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public void setInspectionAuxiliaryNum(Double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public String getInspectionAuxiliaryNumStr() {
        return inspectionAuxiliaryNumStr;
    }

    public void setInspectionAuxiliaryNumStr(String inspectionAuxiliaryNumStr) {
        this.inspectionAuxiliaryNumStr = inspectionAuxiliaryNumStr;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public Double getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(Double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getInspectionNumStr() {
        return inspectionNumStr;
    }

    public void setInspectionNumStr(String inspectionNumStr) {
        this.inspectionNumStr = inspectionNumStr;
    }

    public Double getInspectionPrice() {
        return inspectionPrice;
    }

    public void setInspectionPrice(Double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public String getInspectionPriceStr() {
        return inspectionPriceStr;
    }

    public void setInspectionPriceStr(String inspectionPriceStr) {
        this.inspectionPriceStr = inspectionPriceStr;
    }

    /**
     * Returns the raw String flag. Jackson's default naming already maps this getter to isBatch.
     */
    public String getIsBatch() {
        return isBatch;
    }

    /**
     * Annotated like the field so that Jackson binds the JSON key isBatch to this setter on input.
     */
    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public String getIsChecked() {
        return isChecked;
    }

    @JsonProperty("isChecked")
    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsCreateBill() {
        return isCreateBill;
    }

    @JsonProperty("isCreateBill")
    public void setIsCreateBill(String isCreateBill) {
        this.isCreateBill = isCreateBill;
    }

    public String getIsImport() {
        return isImport;
    }

    @JsonProperty("isImport")
    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getIsNecessary() {
        return isNecessary;
    }

    @JsonProperty("isNecessary")
    public void setIsNecessary(String isNecessary) {
        this.isNecessary = isNecessary;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    @JsonProperty("isPrinted")
    public void setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getOrderToPurchase() {
        return orderToPurchase;
    }

    public void setOrderToPurchase(String orderToPurchase) {
        this.orderToPurchase = orderToPurchase;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOriginalBillDetailNo() {
        return originalBillDetailNo;
    }

    public void setOriginalBillDetailNo(String originalBillDetailNo) {
        this.originalBillDetailNo = originalBillDetailNo;
    }

    public String getOriginalBillNo() {
        return originalBillNo;
    }

    public void setOriginalBillNo(String originalBillNo) {
        this.originalBillNo = originalBillNo;
    }

    public Double getPretaxAmount() {
        return pretaxAmount;
    }

    public void setPretaxAmount(Double pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public Double getPretaxPrice() {
        return pretaxPrice;
    }

    public void setPretaxPrice(Double pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public String getPriceEndDate() {
        return priceEndDate;
    }

    public void setPriceEndDate(String priceEndDate) {
        this.priceEndDate = priceEndDate;
    }

    public String getPriceStartDate() {
        return priceStartDate;
    }

    public void setPriceStartDate(String priceStartDate) {
        this.priceStartDate = priceStartDate;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public Long getRateID() {
        return rateID;
    }

    public void setRateID(Long rateID) {
        this.rateID = rateID;
    }

    public Double getRateValue() {
        return rateValue;
    }

    public void setRateValue(Double rateValue) {
        this.rateValue = rateValue;
    }

    public Double getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(Double referPrice) {
        this.referPrice = referPrice;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public Double getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public void setSingleMinOrdered(Double singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public Double getStockNum() {
        return stockNum;
    }

    public void setStockNum(Double stockNum) {
        this.stockNum = stockNum;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(Double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getTransNum() {
        return transNum;
    }

    public void setTransNum(Double transNum) {
        this.transNum = transNum;
    }

    public Double getUnitper() {
        return unitper;
    }

    public void setUnitper(Double unitper) {
        this.unitper = unitper;
    }

    public Long getVoucherDetailID() {
        return voucherDetailID;
    }

    public void setVoucherDetailID(Long voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * this object and what writeToParcel later writes.
     */
    public List<ImageBean> getFile() {
        return file;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. A null list is stored as null and parceled as null.
     */
    public void setFile(List<ImageBean> file) {
        this.file = file;
    }

    public String getCombinationQuantity() {
        return combinationQuantity;
    }

    public void setCombinationQuantity(String combinationQuantity) {
        this.combinationQuantity = combinationQuantity;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public boolean isWeight() {
        return isWeight;
    }

    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public String getTraceableSourceCodes() {
        return traceableSourceCodes;
    }

    public void setTraceableSourceCodes(String traceableSourceCodes) {
        this.traceableSourceCodes = traceableSourceCodes;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonID() {
        return reasonID;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public String getIsTrace() {
        return isTrace;
    }

    public void setIsTrace(String isTrace) {
        this.isTrace = isTrace;
    }

    /**
     * Returns the stored list, as getFile does, so changes made through it affect this object.
     */
    public List<TraceAndReason> getTraceAndReasonList() {
        return traceAndReasonList;
    }

    public void setTraceAndReasonList(List<TraceAndReason> traceAndReasonList) {
        this.traceAndReasonList = traceAndReasonList;
    }

    /**
     * Prints every field through its getter, including detailID, isFilter, isError and isWeight,
     * which the parcel skips. This text can therefore show values that a parceled copy no longer
     * has. The order differs from the field order in places, such as remainNumber before
     * goodsNumber and detailID near the end. Lists print through their elements' toString, with
     * ImageBean's shown above.
     */
    @Override
    public String toString() {
        return "DeliveryOrderGoods(action=" + this.getAction() + ", actionBy=" + this.getActionBy() + ", actionTime=" + this.getActionTime() + ", adjustmentAmount=" + this.getAdjustmentAmount() + ", adjustmentAmountStr=" + this.getAdjustmentAmountStr() + ", adjustmentNum=" + this.getAdjustmentNum() + ", adjustmentNumStr=" + this.getAdjustmentNumStr() + ", adjustmentOrderNum=" + this.getAdjustmentOrderNum() + ", adjustmentOrderNumStr=" + this.getAdjustmentOrderNumStr() + ", adjustmentPrice=" + this.getAdjustmentPrice() + ", adjustmentPriceStr=" + this.getAdjustmentPriceStr() + ", agentRules=" + this.getAgentRules() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", assistUnit=" + this.getAssistUnit() + ", assistUnitper=" + this.getAssistUnitper() + ", auditBy=" + this.getAuditBy() + ", auditStep=" + this.getAuditStep() + ", auditTime=" + this.getAuditTime() + ", auxiliaryNum=" + this.getAuxiliaryNum() + ", auxiliaryNumStr=" + this.getAuxiliaryNumStr() + ", auxiliaryUnit=" + this.getAuxiliaryUnit() + ", batchNumber=" + this.getBatchNumber() + ", billAddSubStatus=" + this.getBillAddSubStatus() + ", billCategory=" + this.getBillCategory() + ", billCreateBy=" + this.getBillCreateBy() + ", billCreateTime=" + this.getBillCreateTime() + ", billDate=" + this.getBillDate() + ", billDetailID=" + this.getBillDetailID() + ", billDetailStatus=" + this.getBillDetailStatus() + ", billExecuteDate=" + this.getBillExecuteDate() + ", billID=" + this.getBillID() + ", billNo=" + this.getBillNo() + ", billRemark=" + this.getBillRemark() + ", billStatus=" + this.getBillStatus() + ", billType=" + this.getBillType() + ", categoryCode=" + this.getCategoryCode() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", createTime=" + this.getCreateTime() + ", deliveryAmount=" + this.getDeliveryAmount() + ", deliveryAmountStr=" + this.getDeliveryAmountStr() + ", deliveryAuditBy=" + this.getDeliveryAuditBy() + ", deliveryAuditStatus=" + this.getDeliveryAuditStatus() + ", deliveryAuditTime=" + this.getDeliveryAuditTime() + ", deliveryMobile=" + this.getDeliveryMobile() + ", deliveryName=" + this.getDeliveryName() + ", deliveryNum=" + this.getDeliveryNum() + ", deliveryNumStr=" + this.getDeliveryNumStr() + ", deliveryPrice=" + this.getDeliveryPrice() + ", deliveryPriceStr=" + this.getDeliveryPriceStr() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", demandType=" + this.getDemandType() + ", detailRemark=" + this.getDetailRemark() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", fifoID=" + this.getFifoID() + ", goodsAddNum=" + this.getGoodsAddNum() + ", goodsCategoryCode=" + this.getGoodsCategoryCode() + ", goodsCategoryID=" + this.getGoodsCategoryID() + ", goodsCategoryName=" + this.getGoodsCategoryName() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", goodsID=" + this.getGoodsID() + ", goodsMnemonicCode=" + this.getGoodsMnemonicCode() + ", goodsName=" + this.getGoodsName() + ", goodsNum=" + this.getGoodsNum() + ", remainNumber=" + this.getRemainNumber() + ", goodsNumber=" + this.getGoodsNumber() + ", goodsSubNum=" + this.getGoodsSubNum() + ", groupID=" + this.getGroupID() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", inspectionAmount=" + this.getInspectionAmount() + ", inspectionAmountStr=" + this.getInspectionAmountStr() + ", inspectionAuxiliaryNum=" + this.getInspectionAuxiliaryNum() + ", inspectionAuxiliaryNumStr=" + this.getInspectionAuxiliaryNumStr() + ", inspectionMan=" + this.getInspectionMan() + ", inspectionNum=" + this.getInspectionNum() + ", inspectionNumStr=" + this.getInspectionNumStr() + ", inspectionPrice=" + this.getInspectionPrice() + ", inspectionPriceStr=" + this.getInspectionPriceStr() + ", isBatch=" + this.getIsBatch() + ", isChecked=" + this.getIsChecked() + ", isCreateBill=" + this.getIsCreateBill() + ", isImport=" + this.getIsImport() + ", isNecessary=" + this.getIsNecessary() + ", isPrinted=" + this.getIsPrinted() + ", isShelfLife=" + this.getIsShelfLife() + ", orderToPurchase=" + this.getOrderToPurchase() + ", orderUnit=" + this.getOrderUnit() + ", orgCode=" + this.getOrgCode() + ", originalBillDetailNo=" + this.getOriginalBillDetailNo() + ", originalBillNo=" + this.getOriginalBillNo() + ", pretaxAmount=" + this.getPretaxAmount() + ", pretaxPrice=" + this.getPretaxPrice() + ", priceEndDate=" + this.getPriceEndDate() + ", priceStartDate=" + this.getPriceStartDate() + ", productionDate=" + this.getProductionDate() + ", rateID=" + this.getRateID() + ", rateValue=" + this.getRateValue() + ", referPrice=" + this.getReferPrice() + ", shopIDs=" + this.getShopIDs() + ", singleMinOrdered=" + this.getSingleMinOrdered() + ", source=" + this.getSource() + ", standardUnit=" + this.getStandardUnit() + ", stockNum=" + this.getStockNum() + ", subjectCode=" + this.getSubjectCode() + ", subjectName=" + this.getSubjectName() + ", supplierID=" + this.getSupplierID() + ", supplierIDs=" + this.getSupplierIDs() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", supplierName=" + this.getSupplierName() + ", taxAmount=" + this.getTaxAmount() + ", taxPrice=" + this.getTaxPrice() + ", totalPrice=" + this.getTotalPrice() + ", transNum=" + this.getTransNum() + ", unitper=" + this.getUnitper() + ", voucherDetailID=" + this.getVoucherDetailID() + ", detailID=" + this.getDetailID() + ", file=" + this.getFile() + ", combinationQuantity=" + this.getCombinationQuantity() + ", isFilter=" + this.isFilter() + ", risSalePrice=" + this.getRisSalePrice() + ", traceableSourceCodes=" + this.getTraceableSourceCodes() + ", barCode=" + this.getBarCode() + ", reason=" + this.getReason() + ", reasonCode=" + this.getReasonCode() + ", reasonID=" + this.getReasonID() + ", isTrace=" + this.getIsTrace() + ", isError=" + this.isError() + ", traceAndReasonList=" + this.getTraceAndReasonList() + ", isWeight=" + this.isWeight() + ")";
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them, and flags is not
     * consulted. A new field needs its write and its read at the same relative position. A boxed
     * number also needs the flag byte in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(actionBy);
        dest.writeString(actionTime);
        // null writes only the 0 flag. A value writes 1 and then the double, so the reader knows
        // whether a double follows.
        if (adjustmentAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Auto-unboxing is reached only after the null check, so it cannot throw here.
            dest.writeDouble(adjustmentAmount);
        }
        dest.writeString(adjustmentAmountStr);
        if (adjustmentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(adjustmentNum);
        }
        dest.writeString(adjustmentNumStr);
        if (adjustmentOrderNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(adjustmentOrderNum);
        }
        dest.writeString(adjustmentOrderNumStr);
        if (adjustmentPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(adjustmentPrice);
        }
        dest.writeString(adjustmentPriceStr);
        // Primitive ints are written as they are, so 0 and a never-set value look the same in the
        // stream.
        dest.writeInt(agentRules);
        if (allotID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(allotID);
        }
        dest.writeString(allotName);
        dest.writeString(assistUnit);
        if (assistUnitper == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(assistUnitper);
        }
        dest.writeString(auditBy);
        dest.writeInt(auditStep);
        dest.writeString(auditTime);
        if (auxiliaryNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(auxiliaryNum);
        }
        dest.writeString(auxiliaryNumStr);
        dest.writeString(auxiliaryUnit);
        dest.writeString(batchNumber);
        dest.writeInt(billAddSubStatus);
        dest.writeString(billCategory);
        dest.writeString(billCreateBy);
        dest.writeString(billCreateTime);
        dest.writeString(billDate);
        if (billDetailID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(billDetailID);
        }
        dest.writeInt(billDetailStatus);
        dest.writeString(billExecuteDate);
        if (billID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(billID);
        }
        dest.writeString(billNo);
        dest.writeString(billRemark);
        dest.writeInt(billStatus);
        dest.writeInt(billType);
        dest.writeString(categoryCode);
        if (categoryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(categoryID);
        }
        dest.writeString(categoryName);
        dest.writeString(createTime);
        if (deliveryAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deliveryAmount);
        }
        dest.writeString(deliveryAmountStr);
        dest.writeString(deliveryAuditBy);
        dest.writeInt(deliveryAuditStatus);
        dest.writeString(deliveryAuditTime);
        dest.writeString(deliveryMobile);
        dest.writeString(deliveryName);
        if (deliveryNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deliveryNum);
        }
        dest.writeString(deliveryNumStr);
        if (deliveryPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(deliveryPrice);
        }
        dest.writeString(deliveryPriceStr);
        if (demandID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(demandID);
        }
        dest.writeString(demandName);
        dest.writeInt(demandType);
        dest.writeString(detailRemark);
        if (distributionID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(distributionID);
        }
        dest.writeString(distributionName);
        if (fifoID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fifoID);
        }
        // Even when fifoID is null, its 0 byte is still written. This keeps the goodsAddNum flag
        // at the position the reader expects.
        if (goodsAddNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(goodsAddNum);
        }
        dest.writeString(goodsCategoryCode);
        if (goodsCategoryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(goodsCategoryID);
        }
        dest.writeString(goodsCategoryName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        if (goodsID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(goodsID);
        }
        dest.writeString(goodsMnemonicCode);
        dest.writeString(goodsName);
        if (goodsNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(goodsNum);
        }
        if (goodsNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(goodsNumber);
        }
        if (remainNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(remainNumber);
        }
        if (goodsSubNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(goodsSubNum);
        }
        if (groupID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(groupID);
        }
        if (houseID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseID);
        }
        dest.writeString(houseName);
        if (inspectionAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inspectionAmount);
        }
        dest.writeString(inspectionAmountStr);
        if (inspectionAuxiliaryNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inspectionAuxiliaryNum);
        }
        dest.writeString(inspectionAuxiliaryNumStr);
        dest.writeString(inspectionMan);
        if (inspectionNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inspectionNum);
        }
        dest.writeString(inspectionNumStr);
        if (inspectionPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(inspectionPrice);
        }
        dest.writeString(inspectionPriceStr);
        // Seven String flags in declaration order. writeString carries null itself, so no flag
        // byte is needed.
        dest.writeString(isBatch);
        dest.writeString(isChecked);
        dest.writeString(isCreateBill);
        dest.writeString(isImport);
        dest.writeString(isNecessary);
        dest.writeString(isPrinted);
        dest.writeString(isShelfLife);
        dest.writeString(orderToPurchase);
        dest.writeString(orderUnit);
        dest.writeString(orgCode);
        dest.writeString(originalBillDetailNo);
        dest.writeString(originalBillNo);
        if (pretaxAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pretaxAmount);
        }
        if (pretaxPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pretaxPrice);
        }
        dest.writeString(priceEndDate);
        dest.writeString(priceStartDate);
        dest.writeString(productionDate);
        if (rateID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rateID);
        }
        if (rateValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(rateValue);
        }
        if (referPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(referPrice);
        }
        dest.writeString(shopIDs);
        if (singleMinOrdered == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(singleMinOrdered);
        }
        dest.writeString(source);
        dest.writeString(standardUnit);
        if (stockNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(stockNum);
        }
        dest.writeString(subjectCode);
        dest.writeString(subjectName);
        if (supplierID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(supplierID);
        }
        dest.writeString(supplierIDs);
        dest.writeString(supplierLinkMan);
        dest.writeString(supplierLinkTel);
        dest.writeString(supplierName);
        if (taxAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(taxAmount);
        }
        if (taxPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(taxPrice);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPrice);
        }
        if (transNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(transNum);
        }
        if (unitper == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(unitper);
        }
        if (voucherDetailID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(voucherDetailID);
        }
        // writeTypedList writes the size and then each ImageBean through its writeToParcel. A null
        // list is written as -1 and read back as null.
        dest.writeTypedList(file);
        // isFilter and isWeight have no write here, which matches the reader, since it reads these
        // Strings back to back.
        dest.writeString(combinationQuantity);
        dest.writeString(risSalePrice);
        dest.writeString(traceableSourceCodes);
        dest.writeString(barCode);
        dest.writeString(reason);
        dest.writeString(reasonCode);
        dest.writeString(reasonID);
        dest.writeString(isTrace);
        // Final write. The reader's last call must be the matching
        // createTypedArrayList(TraceAndReason.CREATOR).
        dest.writeTypedList(traceAndReasonList);
    }

}
