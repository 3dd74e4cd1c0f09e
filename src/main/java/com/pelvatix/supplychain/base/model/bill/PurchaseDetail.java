/*
 * Holds one goods line of a purchase bill as a flat, mutable bean. It carries identifiers,
 * quantities, prices, unit factors, order limits, bill and audit data, promotion rule data, stock
 * figures, an optional gift and nested child lines. A detail starts from the no-arg defaults, can
 * be filled from a Goods record by createByGoods, and uses Jackson annotations to set some JSON
 * names and keep UI flags out of JSON. The Parcel constructor, readFromParcel and writeToParcel
 * walk the fields in one shared order, and CREATOR serves both the platform and the nested child
 * list. Equality and hashing look only at goodsID, and clone returns a shallow copy that shares
 * its lists and gift with the original.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

/**
 * Implements Parcelable so a detail can be placed in a Bundle or Intent and rebuilt through
 * CREATOR. Implements Cloneable so the Object.clone call in clone is allowed.
 */
public class PurchaseDetail implements Parcelable, Cloneable {

    /**
     * Sets the same starting values the field initializers already give. A fresh detail has zero
     * quantities, prices and order limits, unit factors of 1, an empty orderGoodsNum, edit and
     * enable true, editNum false, isCombination "1" and allotType 0. Every other field keeps the
     * Java default: null for references, 0 for numbers and false for booleans. The float literals
     * widen to double, so 0f and 1f store exactly 0.0 and 1.0.
     */
    public PurchaseDetail() {
        this.goodsNum = 0f;
        this.goodsNumCopy = 0f;
        this.showGoodsNum = 0f;
        this.transNum = 0f;
        this.taxPrice = 0f;
        this.goodsPrice = 0f;
        this.taxAmount = 0f;
        // Both unit factors start at 1, the neutral factor: any quantity multiplied by 1 is
        // unchanged. createByGoods overwrites both with the goods' purchase factor.
        this.purchaseUnitper = 1f;
        this.unitper = 1f;
        this.orderedMultiple = 0f;
        this.singleMaxOrdered = 0f;
        this.singleMinOrdered = 0f;
        // Starts as an empty string rather than null, so reading it before anything sets it gives
        // "".
        this.orderGoodsNum = "";
        this.edit = true;
        this.enable = true;
        // The string "1" is the starting combination flag; createByGoods replaces it with the
        // goods' own value, which may be null.
        this.isCombination = "1";
        this.allotType = 0;
        this.editNum = false;
    }

    /**
     * Rebuilds a detail from a Parcel produced by writeToParcel, reading each value back in
     * exactly the order and with the matching typed call used to write it. Parcel data carries no
     * field names, so a single read that is shifted or uses the wrong type makes every later field
     * take its neighbour's bytes. Field initializers still run before this body, and every
     * parceled field is then overwritten from the stream. forceChange, forceChangeInPrice,
     * stockBalanceNum2 and estimateTime are never read, so they stay 0 or null.
     */
    protected PurchaseDetail(Parcel in) {
        templateID = in.readString();
        templateCode = in.readString();
        templateName = in.readString();
        // goodsID travels as a long and is the value that equals and hashCode depend on, so it
        // must line up with writeLong on the write side.
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        goodsNum = in.readDouble();
        goodsNumCopy = in.readDouble();
        showGoodsNum = in.readDouble();
        transNum = in.readDouble();
        purchaseUnit = in.readString();
        purchaseBarcode = in.readString();
        taxPrice = in.readDouble();
        goodsPrice = in.readDouble();
        taxAmount = in.readDouble();
        detailRemark = in.readString();
        purchaseUnitper = in.readDouble();
        unitper = in.readDouble();
        goodsCategoryCode = in.readString();
        goodsCategoryID = in.readLong();
        goodsCategoryName = in.readString();
        auditLevel = in.readString();
        goodsMnemonicCode = in.readString();
        minOrderMultiple = in.readString();
        maxOrderNum = in.readString();
        minOrderNum = in.readString();
        orderedMultiple = in.readDouble();
        singleMaxOrdered = in.readDouble();
        singleMinOrdered = in.readDouble();
        subjectName = in.readString();
        // subjectCode and referPrice are int fields, so they use readInt to match writeInt;
        // reading them as strings would misalign the rest of the stream.
        subjectCode = in.readInt();
        referPrice = in.readInt();
        orderGoodsNum = in.readString();
        referPremiumPrice = in.readString();
        orgCode = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        // readValue returns the boxed Boolean that writeValue stored, or null when null was
        // written. existRules therefore keeps all three states: true, false or unset.
        existRules = (Boolean) in.readValue(Boolean.class.getClassLoader());
        agentRules = in.readString();
        key = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        edit = in.readByte() != 0;
        enable = in.readByte() != 0;
        deliveryMobile = in.readString();
        auditBy = in.readString();
        settleState = in.readString();
        demandType = in.readString();
        rateValue = in.readString();
        sendRateValue = in.readString();
        relatedBillNo = in.readString();
        billExecuteDate = in.readString();
        billExecuteDateTime = in.readString();
        arrivalDate = in.readString();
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
        auxiliaryNum = in.readDouble();
        groupID = in.readString();
        billDate = in.readString();
        supplierLinkMan = in.readString();
        auditTime = in.readString();
        adjustmentPurchaseNum = in.readDouble();
        inspectionPrice = in.readDouble();
        auditStep = in.readString();
        deliveryName = in.readString();
        adjustmentAmount = in.readDouble();
        sourceTemplate = in.readString();
        sourceTemplateID = in.readString();
        templateTypeName = in.readString();
        templateTypeCode = in.readString();
        actionTime = in.readString();
        totalPrice = in.readDouble();
        pretaxAmount = in.readString();
        deliveryAmount = in.readDouble();
        billCreateTime = in.readString();
        demandName = in.readString();
        houseName = in.readString();
        productionDate = in.readString();
        billID = in.readString();
        billStatus = in.readString();
        supplyKey = in.readString();
        orderUnit = in.readString();
        orderBarcode = in.readString();
        inspectionAuxiliaryNum = in.readString();
        supplierName = in.readString();
        billType = in.readString();
        pretaxPrice = in.readString();
        deliveryPrice = in.readDouble();
        standardUnit = in.readString();
        adjustmentPrice = in.readDouble();
        adjustmentNum = in.readDouble();
        demandID = in.readString();
        deliveryNum = in.readDouble();
        inspectionAmount = in.readDouble();
        supplierLinkTel = in.readString();
        createTime = in.readString();
        toDemandID = in.readString();
        orderUnitper = in.readDouble();
        isCombination = in.readString();
        allotType = in.readInt();
        auxiliaryUnit = in.readString();
        editNum = in.readByte() != 0;
        goodsImgPath = in.readString();
        extfield4 = in.readDouble();
        extfield1 = in.readString();
        barcode = in.readString();
        assistUnitper = in.readDouble();
        discountAmount = in.readDouble();
        originalPrice = in.readDouble();
        originalAmount = in.readDouble();
        ruleType = in.readString();
        ruleTypeStr = in.readString();
        status = in.readString();
        subject = in.readString();
        ruleName = in.readString();
        ruleCategory = in.readString();
        promotionID = in.readString();
        conditionsRuleHit = in.readString();
        risSalePrice = in.readString();
        stockNum = in.readDouble();
        onWayNum = in.readDouble();
        lastWeekNum = in.readDouble();
        // The Long and Integer fields go through readValue rather than readLong or readInt so that
        // a null written on the other side comes back as null. A primitive write of a null wrapper
        // would throw while unboxing.
        templateSupplierID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierType = (Integer) in.readValue(Integer.class.getClassLoader());
        templateSupplierName = in.readString();
        // The gift is read with PurchaseGift's class loader to match writeParcelable; a gift
        // written as null comes back as null.
        gift = in.readParcelable(PurchaseGift.class.getClassLoader());
        isException = in.readByte() != 0;
        stockBalanceNum = in.readDouble();
        sellOut = in.readByte() != 0;
        totalSuggestNum = in.readDouble();
        totalSuggestNumCopy = in.readDouble();
        // createTypedArrayList needs the element type's CREATOR. A list written as null comes back
        // as null, and a list written empty comes back as a new empty list.
        billExecuteDateDetails = in.createTypedArrayList(BillExecuteDateDetail.CREATOR);
        // Child lines reuse this class's own CREATOR, so each child is rebuilt by this same
        // constructor, recursing through that child's childList in turn.
        childList = in.createTypedArrayList(CREATOR);
        // The fields from estimate through lastInventoryStockNum form the tail of the stream, and
        // only this constructor reads them back.
        estimate = in.readDouble();
        adjust = in.readDouble();
        categoryID = in.readLong();
        categoryName = in.readString();
        categoryCode = in.readString();
        lastInventoryDate = in.readString();
        lastInventoryStockNum = in.readDouble();
    }

    /**
     * Two details are equal when their goodsID values match, regardless of bill, quantity or
     * price. For example, two lines with goodsID 42 on different bills compare equal, and a set
     * keeps only one of them. This is an overload rather than an override of Object.equals, so
     * collections reach it only through equals(Object) below.
     */
    public boolean equals(PurchaseDetail obj) {
        if (obj == null) return false;
        return obj.getGoodsID() == getGoodsID();
    }

    /**
     * Delegates to the typed overload for a PurchaseDetail; an argument of any other type is
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PurchaseDetail && equals((PurchaseDetail) obj);
    }

    /**
     * Hashes the text "PurchaseDetail" followed by goodsID, so goodsID 42 hashes the string
     * "PurchaseDetail42". Equal goodsID values give equal text and therefore equal hashes, which
     * keeps hashCode consistent with equals. If goodsID changes while the detail sits in a HashSet
     * or serves as a HashMap key, its hash changes with it, and lookups miss it until it is
     * removed and added again.
     */
    @Override
    public int hashCode() {
        return ("PurchaseDetail" + goodsID).hashCode();
    }

    /**
     * Refills this existing object from a Parcel, reading in the same order as the Parcel
     * constructor but ending after sellOut. The fields that writeToParcel places after sellOut are
     * not read here: totalSuggestNum, totalSuggestNumCopy, billExecuteDateDetails, childList,
     * estimate, adjust, the three category fields and the two last-inventory fields. They keep
     * whatever values this object already held. Any change to the order of the leading fields must
     * be mirrored here as well as in the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        templateID = in.readString();
        templateCode = in.readString();
        templateName = in.readString();
        goodsID = in.readLong();
        goodsCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        goodsNum = in.readDouble();
        goodsNumCopy = in.readDouble();
        showGoodsNum = in.readDouble();
        transNum = in.readDouble();
        purchaseUnit = in.readString();
        purchaseBarcode = in.readString();
        taxPrice = in.readDouble();
        goodsPrice = in.readDouble();
        taxAmount = in.readDouble();
        detailRemark = in.readString();
        purchaseUnitper = in.readDouble();
        unitper = in.readDouble();
        goodsCategoryCode = in.readString();
        goodsCategoryID = in.readLong();
        goodsCategoryName = in.readString();
        auditLevel = in.readString();
        goodsMnemonicCode = in.readString();
        minOrderMultiple = in.readString();
        maxOrderNum = in.readString();
        minOrderNum = in.readString();
        orderedMultiple = in.readDouble();
        singleMaxOrdered = in.readDouble();
        singleMinOrdered = in.readDouble();
        subjectName = in.readString();
        subjectCode = in.readInt();
        referPrice = in.readInt();
        orderGoodsNum = in.readString();
        referPremiumPrice = in.readString();
        orgCode = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        // Same three-state read as in the constructor: existRules may come back as null.
        existRules = (Boolean) in.readValue(Boolean.class.getClassLoader());
        agentRules = in.readString();
        key = in.readString();
        edit = in.readByte() != 0;
        enable = in.readByte() != 0;
        deliveryMobile = in.readString();
        auditBy = in.readString();
        settleState = in.readString();
        demandType = in.readString();
        rateValue = in.readString();
        sendRateValue = in.readString();
        relatedBillNo = in.readString();
        billExecuteDate = in.readString();
        billExecuteDateTime = in.readString();
        arrivalDate = in.readString();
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
        auxiliaryNum = in.readDouble();
        groupID = in.readString();
        billDate = in.readString();
        supplierLinkMan = in.readString();
        auditTime = in.readString();
        adjustmentPurchaseNum = in.readDouble();
        inspectionPrice = in.readDouble();
        auditStep = in.readString();
        deliveryName = in.readString();
        adjustmentAmount = in.readDouble();
        sourceTemplate = in.readString();
        sourceTemplateID = in.readString();
        templateTypeName = in.readString();
        templateTypeCode = in.readString();
        actionTime = in.readString();
        totalPrice = in.readDouble();
        pretaxAmount = in.readString();
        deliveryAmount = in.readDouble();
        billCreateTime = in.readString();
        demandName = in.readString();
        houseName = in.readString();
        productionDate = in.readString();
        billID = in.readString();
        billStatus = in.readString();
        supplyKey = in.readString();
        orderUnit = in.readString();
        orderBarcode = in.readString();
        inspectionAuxiliaryNum = in.readString();
        supplierName = in.readString();
        billType = in.readString();
        pretaxPrice = in.readString();
        deliveryPrice = in.readDouble();
        standardUnit = in.readString();
        adjustmentPrice = in.readDouble();
        adjustmentNum = in.readDouble();
        demandID = in.readString();
        deliveryNum = in.readDouble();
        inspectionAmount = in.readDouble();
        supplierLinkTel = in.readString();
        createTime = in.readString();
        toDemandID = in.readString();
        orderUnitper = in.readDouble();
        isCombination = in.readString();
        allotType = in.readInt();
        auxiliaryUnit = in.readString();
        editNum = in.readByte() != 0;
        goodsImgPath = in.readString();
        extfield4 = in.readDouble();
        extfield1 = in.readString();
        barcode = in.readString();
        assistUnitper = in.readDouble();
        discountAmount = in.readDouble();
        originalPrice = in.readDouble();
        originalAmount = in.readDouble();
        ruleType = in.readString();
        ruleTypeStr = in.readString();
        status = in.readString();
        subject = in.readString();
        ruleName = in.readString();
        ruleCategory = in.readString();
        promotionID = in.readString();
        conditionsRuleHit = in.readString();
        risSalePrice = in.readString();
        stockNum = in.readDouble();
        onWayNum = in.readDouble();
        lastWeekNum = in.readDouble();
        // The boxed supplier ID and type are read with readValue, so null values written by
        // writeValue survive.
        templateSupplierID = (Long) in.readValue(Long.class.getClassLoader());
        templateSupplierType = (Integer) in.readValue(Integer.class.getClassLoader());
        templateSupplierName = in.readString();
        // The gift is restored with PurchaseGift's class loader, matching writeParcelable on the
        // write side.
        gift = in.readParcelable(PurchaseGift.class.getClassLoader());
        isException = in.readByte() != 0;
        stockBalanceNum = in.readDouble();
        sellOut = in.readByte() != 0;
    }

    /**
     * Writes every parceled field in the fixed order the Parcel constructor reads them. Strings
     * and boxed values may be null, and primitives are written as they are. forceChange,
     * forceChangeInPrice, stockBalanceNum2 and estimateTime are not written, so a detail that
     * passes through a Parcel loses them. flags is passed on to the gift's own write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateID);
        dest.writeString(templateCode);
        dest.writeString(templateName);
        // goodsID is written as a long; it must stay at this position because both readers expect
        // it fourth.
        dest.writeLong(goodsID);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeDouble(goodsNum);
        dest.writeDouble(goodsNumCopy);
        dest.writeDouble(showGoodsNum);
        dest.writeDouble(transNum);
        dest.writeString(purchaseUnit);
        dest.writeString(purchaseBarcode);
        dest.writeDouble(taxPrice);
        dest.writeDouble(goodsPrice);
        dest.writeDouble(taxAmount);
        dest.writeString(detailRemark);
        dest.writeDouble(purchaseUnitper);
        dest.writeDouble(unitper);
        dest.writeString(goodsCategoryCode);
        dest.writeLong(goodsCategoryID);
        dest.writeString(goodsCategoryName);
        dest.writeString(auditLevel);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(minOrderMultiple);
        dest.writeString(maxOrderNum);
        dest.writeString(minOrderNum);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(singleMinOrdered);
        dest.writeString(subjectName);
        // These two int fields are written with writeInt, to pair with readInt in both readers.
        dest.writeInt(subjectCode);
        dest.writeInt(referPrice);
        dest.writeString(orderGoodsNum);
        dest.writeString(referPremiumPrice);
        dest.writeString(orgCode);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        // writeValue tags the value with its type and also accepts null, which readValue needs to
        // rebuild a Boolean or null.
        dest.writeValue(existRules);
        dest.writeString(agentRules);
        dest.writeString(key);
        // A boolean becomes a single byte, 1 or 0, because the readers compare that byte against
        // 0.
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
        dest.writeByte(enable ? (byte) 1 : (byte) 0);
        dest.writeString(deliveryMobile);
        dest.writeString(auditBy);
        dest.writeString(settleState);
        dest.writeString(demandType);
        dest.writeString(rateValue);
        dest.writeString(sendRateValue);
        dest.writeString(relatedBillNo);
        dest.writeString(billExecuteDate);
        dest.writeString(billExecuteDateTime);
        dest.writeString(arrivalDate);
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
        dest.writeDouble(auxiliaryNum);
        dest.writeString(groupID);
        dest.writeString(billDate);
        dest.writeString(supplierLinkMan);
        dest.writeString(auditTime);
        dest.writeDouble(adjustmentPurchaseNum);
        dest.writeDouble(inspectionPrice);
        dest.writeString(auditStep);
        dest.writeString(deliveryName);
        dest.writeDouble(adjustmentAmount);
        dest.writeString(sourceTemplate);
        dest.writeString(sourceTemplateID);
        dest.writeString(templateTypeName);
        dest.writeString(templateTypeCode);
        dest.writeString(actionTime);
        dest.writeDouble(totalPrice);
        dest.writeString(pretaxAmount);
        dest.writeDouble(deliveryAmount);
        dest.writeString(billCreateTime);
        dest.writeString(demandName);
        dest.writeString(houseName);
        dest.writeString(productionDate);
        dest.writeString(billID);
        dest.writeString(billStatus);
        dest.writeString(supplyKey);
        dest.writeString(orderUnit);
        dest.writeString(orderBarcode);
        dest.writeString(inspectionAuxiliaryNum);
        dest.writeString(supplierName);
        dest.writeString(billType);
        dest.writeString(pretaxPrice);
        dest.writeDouble(deliveryPrice);
        dest.writeString(standardUnit);
        dest.writeDouble(adjustmentPrice);
        dest.writeDouble(adjustmentNum);
        dest.writeString(demandID);
        dest.writeDouble(deliveryNum);
        dest.writeDouble(inspectionAmount);
        dest.writeString(supplierLinkTel);
        dest.writeString(createTime);
        dest.writeString(toDemandID);
        dest.writeDouble(orderUnitper);
        dest.writeString(isCombination);
        dest.writeInt(allotType);
        dest.writeString(auxiliaryUnit);
        dest.writeByte(editNum ? (byte) 1 : (byte) 0);
        dest.writeString(goodsImgPath);
        dest.writeDouble(extfield4);
        dest.writeString(extfield1);
        dest.writeString(barcode);
        dest.writeDouble(assistUnitper);
        dest.writeDouble(discountAmount);
        dest.writeDouble(originalPrice);
        dest.writeDouble(originalAmount);
        dest.writeString(ruleType);
        dest.writeString(ruleTypeStr);
        dest.writeString(status);
        dest.writeString(subject);
        dest.writeString(ruleName);
        dest.writeString(ruleCategory);
        dest.writeString(promotionID);
        dest.writeString(conditionsRuleHit);
        dest.writeString(risSalePrice);
        dest.writeDouble(stockNum);
        dest.writeDouble(onWayNum);
        dest.writeDouble(lastWeekNum);
        // Boxed values go through writeValue so that a null supplier ID or type is written without
        // unboxing.
        dest.writeValue(templateSupplierID);
        dest.writeValue(templateSupplierType);
        dest.writeString(templateSupplierName);
        // The gift is written with its class name followed by its own fields; a null gift writes
        // only a null marker, which reads back as null.
        dest.writeParcelable(gift, flags);
        dest.writeByte(isException ? (byte) 1 : (byte) 0);
        dest.writeDouble(stockBalanceNum);
        dest.writeByte(sellOut ? (byte) 1 : (byte) 0);
        // Everything from here to the end of the method is written after sellOut, so
        // readFromParcel does not consume it, while the constructor does.
        dest.writeDouble(totalSuggestNum);
        dest.writeDouble(totalSuggestNumCopy);
        // writeTypedList writes the element count followed by each element's own fields; a null
        // list is written as a null marker, and the constructor turns that back into null.
        dest.writeTypedList(billExecuteDateDetails);
        // Each child writes its own fields and then its own children, so the whole tree below this
        // line is flattened into the Parcel and rebuilt by the recursive read in the constructor.
        dest.writeTypedList(childList);
        dest.writeDouble(estimate);
        dest.writeDouble(adjust);
        dest.writeLong(categoryID);
        dest.writeString(categoryName);
        dest.writeString(categoryCode);
        dest.writeString(lastInventoryDate);
        dest.writeDouble(lastInventoryStockNum);
    }

    /**
     * Returns 0 because this object writes no file descriptors; the gift and child lines do not
     * add to this flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a field-by-field copy made by Object.clone. Numbers, booleans and string references
     * are copied. gift, childList and billExecuteDateDetails still point to the same objects as in
     * the original, so changing a child through the clone also changes the original's child. The
     * copy keeps the same goodsID and so equals the original.
     */
    @Override
    public PurchaseDetail clone() {
        PurchaseDetail purchaseDetail = null;
        try {
            purchaseDetail = (PurchaseDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return purchaseDetail;
    }

    /**
     * Android finds this static field by name to rebuild details and to size arrays through
     * newArray. The Parcel constructor also passes it to createTypedArrayList when it reads
     * childList.
     */
    public static final Creator<PurchaseDetail> CREATOR = new Creator<PurchaseDetail>() {
        @Override
        public PurchaseDetail createFromParcel(Parcel in) {
            return new PurchaseDetail(in);
        }

        @Override
        public PurchaseDetail[] newArray(int size) {
            return new PurchaseDetail[size];
        }
    };


    /**
     * Builds a new detail from a Goods record, starting from the no-arg defaults. It copies goods
     * identity, units, barcodes, category, order limits, template and supplier links, stock
     * figures, rules and prices. Quantities, amounts and bill fields are left untouched, so
     * goodsNum stays 0 and billID stays null. g must not be null, because its getters are called
     * straight away.
     */
    public static PurchaseDetail createByGoods(Goods g) {
        PurchaseDetail p = new PurchaseDetail();
        p.setBarcode(g.getBarcode());
        p.setGoodsID(g.getGoodsID());
        p.setGoodsCode(g.getGoodsCode());
        p.setGoodsName(g.getGoodsName());
        p.setGoodsDesc(g.getGoodsDesc());
        p.setPurchaseUnit(g.getPurchaseUnit());
        p.setPurchaseBarcode(g.getPurchaseBarcode());
        p.setStandardUnit(g.getStandardUnit());
        // unitper and purchaseUnitper both take the goods' purchase unit factor, so they start out
        // equal; a goods factor of 12 makes both 12.0.
        p.setUnitper(g.getPurchaseUnitper());
        p.setPurchaseUnitper(g.getPurchaseUnitper());

        // Prefers the goods' categoryCode and falls back to goodsCategoryCode when categoryCode is
        // null or empty. For example, a categoryCode of "" with a goodsCategoryCode of "A01"
        // stores "A01".
        p.setGoodsCategoryCode(TextUtils.isEmpty(g.getCategoryCode()) ? g.getGoodsCategoryCode() : g.getCategoryCode());
        // The ID follows the same rule, with 0 as the missing marker. A categoryID of 0 with a
        // goodsCategoryID of 7 stores 7, while a categoryID of 5 stores 5 whatever goodsCategoryID
        // holds.
        p.setGoodsCategoryID(g.getCategoryID() == 0 ? g.getGoodsCategoryID() : g.getCategoryID());
        // The name always comes from getCategoryName with no fallback, so it can be null even when
        // the code and ID were taken from the goodsCategory values.
        p.setGoodsCategoryName(g.getCategoryName());

        p.setAuditLevel(g.getAuditLevel());
        p.setGoodsMnemonicCode(g.getGoodsMnemonicCode());
        p.setMinOrderMultiple(g.getMinOrderMultiple());
        p.setMaxOrderNum(g.getMaxOrderNum());
        p.setMinOrderNum(g.getMinOrderNum());
        // Only the template code lands in templateCode. The goods' template name and ID go to
        // sourceTemplate and sourceTemplateID below, which leaves templateName and templateID
        // null.
        p.setTemplateCode(g.getTemplateCode());
        p.setSubjectCode(g.getSubjectCode());
        p.setProductionDate(g.getProductionDate());
        p.setIsBatch(g.getIsBatch());
        p.setIsShelfLife(g.getIsShelfLife());
        // Overwrites the default "1" with whatever the goods holds, including null.
        p.setIsCombination(g.getIsCombination());
        p.setSourceTemplate(g.getTemplateName());
        p.setSourceTemplateID(g.getTemplateID());
        // The goods' general remark becomes this line's detailRemark.
        p.setDetailRemark(g.getRemark());
        p.setGoodsImgPath(g.getGoodsImgPath());
        p.setOrderedMultiple(g.getOrderedMultiple());
        p.setSingleMaxOrdered(g.getSingleMaxOrdered());
        p.setSingleMinOrdered(g.getSingleMinOrdered());
        p.setOrderUnitper(g.getOrderUnitper());
        p.setOrderUnit(g.getOrderUnit());
        p.setOrderBarcode(g.getOrderBarcode());
        // The goods' arrival date is stored as billExecuteDate, and arrivalDate itself is left
        // null.
        p.setBillExecuteDate(g.getArrivalDate());
        // The goods' assist unit is stored under the name auxiliaryUnit, and its factor goes into
        // assistUnitper.
        p.setAuxiliaryUnit(g.getAssistUnit());
        p.setAssistUnitper(g.getAssistUnitper());
        p.setStockNum(g.getStockNum());
        p.setOnWayNum(g.getOnWayNum());
        p.setLastWeekNum(g.getLastWeekNum());
        // The supplier ID and type are boxed and are copied as they are, so both can be null.
        p.setTemplateSupplierID(g.getTemplateSupplierID());
        p.setTemplateSupplierName(g.getTemplateSupplierName());
        p.setTemplateSupplierType(g.getTemplateSupplierType());
        p.setSupplierID(g.getSupplierID());
        p.setExistRules(g.getExistRules());
        p.setAgentRules(g.getAgentRules());
        p.setTaxPrice(g.getTaxPrice());
        p.setGoodsPrice(g.getGoodsPrice());
        // lastInventoryDate and lastInventoryStockNum are parceled in the tail, so the Parcel
        // constructor restores them but readFromParcel does not.
        p.setLastInventoryDate(g.getLastInventoryDate());
        p.setLastInventoryStockNum(g.getLastInventoryStockNum());
        p.setTemplateTypeCode(g.getTemplateTypeCode());
        p.setTemplateTypeName(g.getTemplateTypeName());
        // estimateTime is copied here but is never written to a Parcel, so it is lost on a Parcel
        // round trip.
        p.setEstimateTime(g.getEstimateTime());

        return p;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * This value alone decides equals and hashCode.
     */
    public long getGoodsID() {
        return goodsID;
    }

    /**
     * Changing goodsID changes this detail's identity; see hashCode for how that affects hashed
     * collections that already hold it.
     */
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

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getAllotID() {
        return allotID;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    /**
     * Starts at 0 from the constructor, and createByGoods leaves it at 0.
     */
    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsNumCopy() {
        return goodsNumCopy;
    }

    public void setGoodsNumCopy(double goodsNumCopy) {
        this.goodsNumCopy = goodsNumCopy;
    }

    public double getShowGoodsNum() {
        return showGoodsNum;
    }

    public void setShowGoodsNum(double showGoodsNum) {
        this.showGoodsNum = showGoodsNum;
    }

    public double getTransNum() {
        return transNum;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public String getPurchaseBarcode() {
        return purchaseBarcode;
    }

    public void setPurchaseBarcode(String purchaseBarcode) {
        this.purchaseBarcode = purchaseBarcode;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    /**
     * Starts at 1, and createByGoods sets it to the same value as purchaseUnitper.
     */
    public double getUnitper() {
        return unitper;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    /**
     * Can be filled from the goods' goodsCategoryID when its categoryID is 0; see createByGoods.
     */
    public long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    /**
     * May be null even when the code and ID are set, because createByGoods takes the name from one
     * source only.
     */
    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public String getMinOrderMultiple() {
        return minOrderMultiple;
    }

    public void setMinOrderMultiple(String minOrderMultiple) {
        this.minOrderMultiple = minOrderMultiple;
    }

    /**
     * A double, while the similarly named minOrderMultiple above is kept as a string; the two are
     * stored and parceled independently.
     */
    public double getOrderedMultiple() {
        return orderedMultiple;
    }

    public void setOrderedMultiple(double orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public double getSingleMaxOrdered() {
        return singleMaxOrdered;
    }

    public void setSingleMaxOrdered(double singleMaxOrdered) {
        this.singleMaxOrdered = singleMaxOrdered;
    }

    public double getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public void setSingleMinOrdered(double singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public String getMaxOrderNum() {
        return maxOrderNum;
    }

    public void setMaxOrderNum(String maxOrderNum) {
        this.maxOrderNum = maxOrderNum;
    }

    public String getMinOrderNum() {
        return minOrderNum;
    }

    public void setMinOrderNum(String minOrderNum) {
        this.minOrderNum = minOrderNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    /**
     * Returns "" rather than null until something sets it, because of the initial value.
     */
    public String getOrderGoodsNum() {
        return orderGoodsNum;
    }

    public void setOrderGoodsNum(String orderGoodsNum) {
        this.orderGoodsNum = orderGoodsNum;
    }

    public String getReferPremiumPrice() {
        return referPremiumPrice;
    }

    public void setReferPremiumPrice(String referPremiumPrice) {
        this.referPremiumPrice = referPremiumPrice;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Kept as a string, not a boolean, and parceled with writeString.
     */
    public String getIsBatch() {
        return isBatch;
    }

    /**
     * Sets the JSON name to "isBatch" for this setter, matching the annotated field, so the "is"
     * prefix stays part of the bound name.
     */
    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    /**
     * Same naming rule as isBatch: the JSON name stays "isShelfLife".
     */
    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    /**
     * May return null as well as true or false; unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean getExistRules() {
        return existRules;
    }

    public void setExistRules(Boolean existRules) {
        this.existRules = existRules;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Starts true and is kept out of JSON, so only code or a Parcel changes it.
     */
    public boolean isEdit() {
        return edit;
    }

    @JsonIgnore
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Same as setEdit: enable starts true and is not bound from or to JSON.
     */
    @JsonIgnore
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getSettleState() {
        return settleState;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public String getSendRateValue() {
        return sendRateValue;
    }

    public void setSendRateValue(String sendRateValue) {
        this.sendRateValue = sendRateValue;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    /**
     * createByGoods stores the goods' arrival date here, not in arrivalDate.
     */
    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public String getBillExecuteDateTime() {
        return billExecuteDateTime;
    }

    public void setBillExecuteDateTime(String billExecuteDateTime) {
        this.billExecuteDateTime = billExecuteDateTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getRelatedBillDetailID() {
        return relatedBillDetailID;
    }

    public void setRelatedBillDetailID(String relatedBillDetailID) {
        this.relatedBillDetailID = relatedBillDetailID;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(String inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public double getAdjustmentPurchaseNum() {
        return adjustmentPurchaseNum;
    }

    public void setAdjustmentPurchaseNum(double adjustmentPurchaseNum) {
        this.adjustmentPurchaseNum = adjustmentPurchaseNum;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public String getTemplateTypeCode() {
        return templateTypeCode;
    }

    public void setTemplateTypeCode(String templateTypeCode) {
        this.templateTypeCode = templateTypeCode;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getSupplyKey() {
        return supplyKey;
    }

    public void setSupplyKey(String supplyKey) {
        this.supplyKey = supplyKey;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getOrderBarcode() {
        return orderBarcode;
    }

    public void setOrderBarcode(String orderBarcode) {
        this.orderBarcode = orderBarcode;
    }

    public String getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public void setInspectionAuxiliaryNum(String inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPretaxPrice() {
        return pretaxPrice;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public double getAdjustmentNum() {
        return adjustmentNum;
    }

    public void setAdjustmentNum(double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public double getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getToDemandID() {
        return toDemandID;
    }

    public void setToDemandID(String toDemandID) {
        this.toDemandID = toDemandID;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    /**
     * Starts as "1" from both the initializer and the constructor.
     */
    public String getIsCombination() {
        return isCombination;
    }

    /**
     * Sets the JSON name to "isCombination", matching the annotation on the field.
     */
    @JsonProperty("isCombination")
    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    /**
     * Starts at 0, and it is parceled with writeInt.
     */
    public int getAllotType() {
        return allotType;
    }

    public void setAllotType(int allotType) {
        this.allotType = allotType;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    /**
     * Starts false, and it is parceled as a byte.
     */
    public boolean isEditNum() {
        return editNum;
    }

    public void setEditNum(boolean editNum) {
        this.editNum = editNum;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public double getExtfield4() {
        return extfield4;
    }

    public void setExtfield4(double extfield4) {
        this.extfield4 = extfield4;
    }

    public String getExtfield1() {
        return extfield1;
    }

    public void setExtfield1(String extfield1) {
        this.extfield1 = extfield1;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getAssistUnitper() {
        return assistUnitper;
    }

    public void setAssistUnitper(double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleTypeStr() {
        return ruleTypeStr;
    }

    public void setRuleTypeStr(String ruleTypeStr) {
        this.ruleTypeStr = ruleTypeStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleCategory() {
        return ruleCategory;
    }

    public void setRuleCategory(String ruleCategory) {
        this.ruleCategory = ruleCategory;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public String getConditionsRuleHit() {
        return conditionsRuleHit;
    }

    public void setConditionsRuleHit(String conditionsRuleHit) {
        this.conditionsRuleHit = conditionsRuleHit;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public double getOnWayNum() {
        return onWayNum;
    }

    public void setOnWayNum(double onWayNum) {
        this.onWayNum = onWayNum;
    }

    public double getLastWeekNum() {
        return lastWeekNum;
    }

    public void setLastWeekNum(double lastWeekNum) {
        this.lastWeekNum = lastWeekNum;
    }

    /**
     * Nullable Long, parceled with writeValue so that null survives; unboxing a null result
     * throws.
     */
    public Long getTemplateSupplierID() {
        return templateSupplierID;
    }

    public void setTemplateSupplierID(Long templateSupplierID) {
        this.templateSupplierID = templateSupplierID;
    }

    /**
     * Nullable Integer with the same null handling as the supplier ID.
     */
    public Integer getTemplateSupplierType() {
        return templateSupplierType;
    }

    public void setTemplateSupplierType(Integer templateSupplierType) {
        this.templateSupplierType = templateSupplierType;
    }

    public String getTemplateSupplierName() {
        return templateSupplierName;
    }

    public void setTemplateSupplierName(String templateSupplierName) {
        this.templateSupplierName = templateSupplierName;
    }

    /**
     * Returns the gift object itself, which clones share with the original.
     */
    public PurchaseGift getGift() {
        return gift;
    }

    /**
     * The gift is kept out of JSON by this annotation together with the one on the field; it still
     * travels through a Parcel.
     */
    @JsonIgnore
    public void setGift(PurchaseGift gift) {
        this.gift = gift;
    }

    /**
     * Reads the isException field; the matching setter is named setException.
     */
    public boolean isException() {
        return isException;
    }

    /**
     * Together with the annotation on the field, keeps this flag out of JSON binding; it is still
     * parceled as a byte.
     */
    @JsonIgnore
    public void setException(boolean exception) {
        isException = exception;
    }

    public double getStockBalanceNum() {
        return stockBalanceNum;
    }

    public void setStockBalanceNum(double stockBalanceNum) {
        this.stockBalanceNum = stockBalanceNum;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public void setSellOut(boolean sellOut) {
        this.sellOut = sellOut;
    }

    /**
     * Not written to or read from a Parcel, so it reads 0 after any Parcel round trip, though
     * toString still shows it.
     */
    public int getForceChange() {
        return forceChange;
    }

    public void setForceChange(int forceChange) {
        this.forceChange = forceChange;
    }

    /**
     * Same as forceChange: never parceled, so it reads 0 after a round trip.
     */
    public int getForceChangeInPrice() {
        return forceChangeInPrice;
    }

    public void setForceChangeInPrice(int forceChangeInPrice) {
        this.forceChangeInPrice = forceChangeInPrice;
    }

    /**
     * A string kept apart from the double stockBalanceNum; it is never parceled, so it reads null
     * after a round trip.
     */
    public String getStockBalanceNum2() {
        return stockBalanceNum2;
    }

    public void setStockBalanceNum2(String stockBalanceNum2) {
        this.stockBalanceNum2 = stockBalanceNum2;
    }

    /**
     * Parceled after sellOut, so only the Parcel constructor restores it.
     */
    public double getTotalSuggestNum() {
        return totalSuggestNum;
    }

    public void setTotalSuggestNum(double totalSuggestNum) {
        this.totalSuggestNum = totalSuggestNum;
    }

    public double getTotalSuggestNumCopy() {
        return totalSuggestNumCopy;
    }

    public void setTotalSuggestNumCopy(double totalSuggestNumCopy) {
        this.totalSuggestNumCopy = totalSuggestNumCopy;
    }

    /**
     * Returns the held list itself, not a copy, so changes through it alter this detail and any
     * clone sharing the list; it may be null.
     */
    public List<BillExecuteDateDetail> getBillExecuteDateDetails() {
        return billExecuteDateDetails;
    }

    public void setBillExecuteDateDetails(List<BillExecuteDateDetail> billExecuteDateDetails) {
        this.billExecuteDateDetails = billExecuteDateDetails;
    }

    /**
     * Returns the held child list itself, which may be null; clones share it with the original.
     */
    public List<PurchaseDetail> getChildList() {
        return childList;
    }

    /**
     * Child lines are kept out of JSON and move only through code or a Parcel.
     */
    @JsonIgnore
    public void setChildList(List<PurchaseDetail> childList) {
        this.childList = childList;
    }

    /**
     * estimate and adjust are parceled in the tail that readFromParcel leaves unread.
     */
    public double getEstimate() {
        return estimate;
    }

    public void setEstimate(double estimate) {
        this.estimate = estimate;
    }

    public double getAdjust() {
        return adjust;
    }

    public void setAdjust(double adjust) {
        this.adjust = adjust;
    }

    /**
     * A field separate from goodsCategoryID. createByGoods fills only goodsCategoryID, so this
     * stays 0 unless set here or read from a Parcel.
     */
    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getLastInventoryDate() {
        return lastInventoryDate;
    }

    public void setLastInventoryDate(String lastInventoryDate) {
        this.lastInventoryDate = lastInventoryDate;
    }

    public double getLastInventoryStockNum() {
        return lastInventoryStockNum;
    }

    public void setLastInventoryStockNum(double lastInventoryStockNum) {
        this.lastInventoryStockNum = lastInventoryStockNum;
    }

    /**
     * Set from the goods by createByGoods, but it is not parceled.
     */
    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    @JsonIgnore
    public String getRuleTypeName() {
        if (TextUtils.isEmpty(ruleTypeStr)) {
            // Checked first because a switch on a null String throws NullPointerException.
            if (ruleType == null) {
                return "";
            }
            String typeName = "";
            // For example, a null ruleTypeStr with ruleType "2" returns the third label, while
            // ruleType "7" matches no case and returns the "" set just above.
            switch (ruleType) {
                case "0":
                    typeName = "品项满赠";
                    break;
                case "1":
                    typeName = "品项特价";
                    break;
                case "2":
                    typeName = "品项打折";
                    break;
                case "3":
                    typeName = "品项满减";
                    break;
            }
            return typeName;
        } else {
            // ruleTypeStr wins even when ruleType holds a code that would map to a different
            // label.
            return ruleTypeStr;
        }
    }

    /**
     * Lists the fields by name in an order that differs from the Parcel order. It includes the
     * fields that are never parceled, such as stockBalanceNum2 and forceChange. gift and each
     * child are expanded through their own toString, so a detail with many children produces a
     * very long string.
     */
    @Override
    public String toString() {
        return "PurchaseDetail(templateID=" + this.getTemplateID() + ", templateCode=" + this.getTemplateCode() + ", templateName=" + this.getTemplateName() + ", goodsID=" + this.getGoodsID() + ", goodsCode=" + this.getGoodsCode() + ", goodsName=" + this.getGoodsName() + ", goodsDesc=" + this.getGoodsDesc() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", goodsNum=" + this.getGoodsNum() + ", goodsNumCopy=" + this.getGoodsNumCopy() + ", showGoodsNum=" + this.getShowGoodsNum() + ", transNum=" + this.getTransNum() + ", purchaseUnit=" + this.getPurchaseUnit() + ", purchaseBarcode=" + this.getPurchaseBarcode() + ", taxPrice=" + this.getTaxPrice() + ", goodsPrice=" + this.getGoodsPrice() + ", taxAmount=" + this.getTaxAmount() + ", detailRemark=" + this.getDetailRemark() + ", purchaseUnitper=" + this.getPurchaseUnitper() + ", unitper=" + this.getUnitper() + ", goodsCategoryCode=" + this.getGoodsCategoryCode() + ", goodsCategoryID=" + this.getGoodsCategoryID() + ", goodsCategoryName=" + this.getGoodsCategoryName() + ", auditLevel=" + this.getAuditLevel() + ", goodsMnemonicCode=" + this.getGoodsMnemonicCode() + ", orderedMultiple=" + this.getOrderedMultiple() + ", minOrderMultiple=" + this.getMinOrderMultiple() + ", maxOrderNum=" + this.getMaxOrderNum() + ", minOrderNum=" + this.getMinOrderNum() + ", singleMaxOrdered=" + this.getSingleMaxOrdered() + ", singleMinOrdered=" + this.getSingleMinOrdered() + ", subjectName=" + this.getSubjectName() + ", subjectCode=" + this.getSubjectCode() + ", referPrice=" + this.getReferPrice() + ", orderGoodsNum=" + this.getOrderGoodsNum() + ", referPremiumPrice=" + this.getReferPremiumPrice() + ", orgCode=" + this.getOrgCode() + ", isBatch=" + this.getIsBatch() + ", isShelfLife=" + this.getIsShelfLife() + ", existRules=" + this.getExistRules() + ", agentRules=" + this.getAgentRules() + ", key=" + this.getKey() + ", edit=" + this.isEdit() + ", enable=" + this.isEnable() + ", deliveryMobile=" + this.getDeliveryMobile() + ", auditBy=" + this.getAuditBy() + ", settleState=" + this.getSettleState() + ", demandType=" + this.getDemandType() + ", rateValue=" + this.getRateValue() + ", sendRateValue=" + this.getSendRateValue() + ", relatedBillNo=" + this.getRelatedBillNo() + ", billExecuteDate=" + this.getBillExecuteDate() + ", billExecuteDateTime=" + this.getBillExecuteDateTime() + ", arrivalDate=" + this.getArrivalDate() + ", relatedBillDetailID=" + this.getRelatedBillDetailID() + ", billRemark=" + this.getBillRemark() + ", action=" + this.getAction() + ", billDetailID=" + this.getBillDetailID() + ", paymentState=" + this.getPaymentState() + ", billNo=" + this.getBillNo() + ", billCreateBy=" + this.getBillCreateBy() + ", batchNumber=" + this.getBatchNumber() + ", inspectionNum=" + this.getInspectionNum() + ", supplierID=" + this.getSupplierID() + ", houseID=" + this.getHouseID() + ", auxiliaryNum=" + this.getAuxiliaryNum() + ", groupID=" + this.getGroupID() + ", billDate=" + this.getBillDate() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", auditTime=" + this.getAuditTime() + ", adjustmentPurchaseNum=" + this.getAdjustmentPurchaseNum() + ", inspectionPrice=" + this.getInspectionPrice() + ", auditStep=" + this.getAuditStep() + ", deliveryName=" + this.getDeliveryName() + ", adjustmentAmount=" + this.getAdjustmentAmount() + ", sourceTemplate=" + this.getSourceTemplate() + ", sourceTemplateID=" + this.getSourceTemplateID() + ", templateTypeCode=" + this.getTemplateTypeCode() + ", templateTypeName=" + this.getTemplateTypeName() + ", actionTime=" + this.getActionTime() + ", totalPrice=" + this.getTotalPrice() + ", pretaxAmount=" + this.getPretaxAmount() + ", deliveryAmount=" + this.getDeliveryAmount() + ", billCreateTime=" + this.getBillCreateTime() + ", demandName=" + this.getDemandName() + ", houseName=" + this.getHouseName() + ", productionDate=" + this.getProductionDate() + ", billID=" + this.getBillID() + ", billStatus=" + this.getBillStatus() + ", supplyKey=" + this.getSupplyKey() + ", orderUnit=" + this.getOrderUnit() + ", orderBarcode=" + this.getOrderBarcode() + ", inspectionAuxiliaryNum=" + this.getInspectionAuxiliaryNum() + ", supplierName=" + this.getSupplierName() + ", billType=" + this.getBillType() + ", pretaxPrice=" + this.getPretaxPrice() + ", deliveryPrice=" + this.getDeliveryPrice() + ", standardUnit=" + this.getStandardUnit() + ", adjustmentPrice=" + this.getAdjustmentPrice() + ", adjustmentNum=" + this.getAdjustmentNum() + ", demandID=" + this.getDemandID() + ", deliveryNum=" + this.getDeliveryNum() + ", inspectionAmount=" + this.getInspectionAmount() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", createTime=" + this.getCreateTime() + ", toDemandID=" + this.getToDemandID() + ", orderUnitper=" + this.getOrderUnitper() + ", isCombination=" + this.getIsCombination() + ", allotType=" + this.getAllotType() + ", auxiliaryUnit=" + this.getAuxiliaryUnit() + ", editNum=" + this.isEditNum() + ", goodsImgPath=" + this.getGoodsImgPath() + ", extfield4=" + this.getExtfield4() + ", extfield1=" + this.getExtfield1() + ", barcode=" + this.getBarcode() + ", assistUnitper=" + this.getAssistUnitper() + ", discountAmount=" + this.getDiscountAmount() + ", originalPrice=" + this.getOriginalPrice() + ", originalAmount=" + this.getOriginalAmount() + ", ruleType=" + this.getRuleType() + ", ruleTypeStr=" + this.getRuleTypeStr() + ", status=" + this.getStatus() + ", subject=" + this.getSubject() + ", ruleName=" + this.getRuleName() + ", ruleCategory=" + this.getRuleCategory() + ", promotionID=" + this.getPromotionID() + ", conditionsRuleHit=" + this.getConditionsRuleHit() + ", stockNum=" + this.getStockNum() + ", onWayNum=" + this.getOnWayNum() + ", lastWeekNum=" + this.getLastWeekNum() + ", templateSupplierID=" + this.getTemplateSupplierID() + ", templateSupplierType=" + this.getTemplateSupplierType() + ", templateSupplierName=" + this.getTemplateSupplierName() + ", gift=" + this.getGift() + ", isException=" + this.isException() + ", stockBalanceNum=" + this.getStockBalanceNum() + ", stockBalanceNum2=" + this.getStockBalanceNum2() + ", sellOut=" + this.isSellOut() + ", forceChange=" + this.getForceChange() + ", forceChangeInPrice=" + this.getForceChangeInPrice() + ", risSalePrice=" + this.getRisSalePrice() + ", totalSuggestNum=" + this.getTotalSuggestNum() + ", totalSuggestNumCopy=" + this.getTotalSuggestNumCopy() + ", billExecuteDateDetails=" + this.getBillExecuteDateDetails() + ", childList=" + this.getChildList() + ", estimate=" + this.getEstimate() + ", adjust=" + this.getAdjust() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", categoryCode=" + this.getCategoryCode() + ", lastInventoryDate=" + this.getLastInventoryDate() + ", lastInventoryStockNum=" + this.getLastInventoryStockNum() + ", estimateTime=" + this.getEstimateTime() + ")";
    }

    /**
     * Fields without an access modifier are package-private, so classes in this package can read
     * and write them directly, bypassing the setters.
     */
    String templateID;
    String templateCode;
    String templateName;
    /**
     * Identity of the line for equals and hashCode; it is 0 until set.
     */
    long goodsID;
    String goodsCode;
    String goodsName;
    String goodsDesc;
    String allotID;
    String allotName;
    /**
     * These initializers repeat the no-arg constructor's values. They also run before the Parcel
     * constructor body, which then overwrites them from the stream.
     */
    double goodsNum = 0;
    double goodsNumCopy = 0;
    double showGoodsNum = 0;
    double transNum = 0;
    String purchaseUnit;
    String purchaseBarcode;
    double taxPrice = 0;
    double goodsPrice = 0;
    double taxAmount = 0;
    String detailRemark;
    /**
     * Both unit factors start at 1, the neutral factor.
     */
    double purchaseUnitper = 1;
    double unitper = 1;
    String goodsCategoryCode;
    long goodsCategoryID;
    String goodsCategoryName;
    String auditLevel;
    String goodsMnemonicCode;
    String minOrderMultiple;
    String maxOrderNum;
    String minOrderNum;
    double orderedMultiple = 0;
    double singleMaxOrdered = 0;
    double singleMinOrdered = 0;
    String subjectName;
    int subjectCode;
    int referPrice;
    /**
     * Initialised to "" so that it is not null before first use.
     */
    String orderGoodsNum = "";
    String referPremiumPrice;
    String orgCode;
    /**
     * The annotation on the field and the one on the setter both give "isBatch", so the JSON name
     * is the same whichever member Jackson binds.
     */
    @JsonProperty("isBatch")
    String isBatch;
    @JsonProperty("isShelfLife")
    String isShelfLife;
    Boolean existRules;
    String agentRules;
    String key;
    /**
     * Kept out of JSON; it is parceled as a byte and starts true.
     */
    @JsonIgnore
    boolean edit = true;
    /**
     * Same handling as edit: out of JSON, parceled as a byte, starts true.
     */
    @JsonIgnore
    boolean enable = true;
    String deliveryMobile;
    String auditBy;
    String settleState;
    String demandType;
    String rateValue;
    String sendRateValue;
    String relatedBillNo;
    String billExecuteDate;
    String billExecuteDateTime;
    String arrivalDate;
    String relatedBillDetailID;
    String billRemark;
    String action;
    String billDetailID;
    String paymentState;
    String billNo;
    String billCreateBy;
    String batchNumber;
    String inspectionNum;
    String supplierID;
    String houseID;
    double auxiliaryNum;
    String groupID;
    String billDate;
    String supplierLinkMan;
    String auditTime;
    double adjustmentPurchaseNum;
    double inspectionPrice;
    String auditStep;
    String deliveryName;
    double adjustmentAmount;
    String sourceTemplate;
    String sourceTemplateID;
    String templateTypeCode;
    String templateTypeName;
    String actionTime;
    double totalPrice;
    String pretaxAmount;
    double deliveryAmount;
    String billCreateTime;
    String demandName;
    String houseName;
    String productionDate;
    String billID;
    String billStatus;
    String supplyKey;
    String orderUnit;
    String orderBarcode;
    String inspectionAuxiliaryNum;
    String supplierName;
    String billType;
    String pretaxPrice;
    double deliveryPrice;
    String standardUnit;
    double adjustmentPrice;
    double adjustmentNum;
    String demandID;
    double deliveryNum;
    double inspectionAmount;
    String supplierLinkTel;
    String createTime;
    String toDemandID;
    double orderUnitper;
    /**
     * This field and the eight after it are private, so they are reachable only through their
     * accessors; discountAmount below returns to package-private access.
     */
    @JsonProperty("isCombination")
    private String isCombination = "1";
    private int allotType = 0;
    private String auxiliaryUnit;
    private boolean editNum = false;
    private String goodsImgPath;
    private double extfield4;
    private String extfield1;
    private String barcode;
    private double assistUnitper;
    double discountAmount;
    double originalPrice;
    double originalAmount;
    String ruleType;
    String ruleTypeStr;
    String status;
    String subject;
    String ruleName;
    String ruleCategory;
    String promotionID;
    String conditionsRuleHit;
    /**
     * Private, and parceled just before stockNum.
     */
    private String risSalePrice;
    double stockNum;
    double onWayNum;
    double lastWeekNum;
    /**
     * Boxed so that "no supplier" can be held as null; both readers use readValue for these
     * fields.
     */
    Long templateSupplierID;
    Integer templateSupplierType;
    String templateSupplierName;
    /**
     * Out of JSON but parceled through writeParcelable; clones share the same instance.
     */
    @JsonIgnore
    PurchaseGift gift;
    /**
     * Out of JSON and parceled as a byte right after gift.
     */
    @JsonIgnore
    boolean isException;
    double stockBalanceNum;
    boolean sellOut;
    /**
     * forceChange, forceChangeInPrice and stockBalanceNum2 take no part in the Parcel, so only
     * toString and the accessors see them.
     */
    int forceChange;
    int forceChangeInPrice;
    String stockBalanceNum2;
    /**
     * totalSuggestNum and its copy are the first values written after sellOut.
     */
    private double totalSuggestNum;
    private double totalSuggestNumCopy;
    /**
     * Null until set; parceled as a typed list with BillExecuteDateDetail's CREATOR.
     */
    private List<BillExecuteDateDetail> billExecuteDateDetails;
    /**
     * Nested lines of this same type; kept out of JSON and parceled recursively.
     */
    @JsonIgnore
    private List<PurchaseDetail> childList;

    /**
     * The tail fields from estimate through lastInventoryStockNum are written last and read only
     * by the Parcel constructor.
     */
    private double estimate;
    private double adjust;
    private long categoryID;
    private String categoryName;
    private String categoryCode;
    private String lastInventoryDate;
    private double lastInventoryStockNum;
    /**
     * Filled by createByGoods and shown by toString, but it is neither written to nor read from a
     * Parcel.
     */
    private String estimateTime;

}
