/*
 * Holds an order template's header (template, supplier, demand, distribution and date fields)
 * together with its detail lines and goods. Jackson maps it from JSON, and as a Parcelable it can
 * be passed between Android components. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, because a Parcel has no field names and a shift in one place
 * misreads every later value.
 */
package com.pelvatix.supplychain.base.model.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PurchaseTemplate implements Serializable ,Parcelable{
    String actionTime;
    String templateName;
    String templateCode;
    String templateTypeName;
    String templateTypeCode;
    String actionBy;
    String createTime;
    String orderDate;
    String arrivalDate;
    String estimateTime;
    String userCanChange;
    Long templateID;
    String templateIDs;
    Long groupID;
    Long demandID;
    Long distributionID;
    String demandName = "";
    String distributionName = "";
    String demandType;
    String remark;
    Integer templateType;
    /**
     * Pins the JSON key to isSingle, whatever name Jackson would otherwise derive from the Lombok
     * accessors.
     */
    @JsonProperty("isSingle")
    Integer isSingle;
    String supplierName;
    String supplierCode;
    Long supplierID;
    String supplierIDs;
    String templateMnemonicCode;
    List<TemplateDetail> detailList;
    List<Goods> records;
    int orderTemplateType;
    String billDate;
    String billExecuteDate;
    @JsonProperty("isSuppositionalGoods")
    String isSuppositionalGoods;
    @JsonProperty("isOrdered")
    String isOrdered;
    String nextArrivalDate;
    String startDate;
    String endDate;
    List<ControlTime> controlTimes;
    Integer goodsNum;
    /**
     * Jackson ignores isChecked, so it never comes from JSON, but writeToParcel still carries it
     * as a single byte.
     */
    @JsonIgnore
    boolean isChecked;

    public PurchaseTemplate() {
    }

    /**
     * Rebuilds a template from a Parcel by reading values in the order writeToParcel wrote them. A
     * new field must go in at the same position in both methods.
     */
    protected PurchaseTemplate(Parcel in) {
        actionTime = in.readString();
        templateName = in.readString();
        templateTypeName = in.readString();
        templateCode = in.readString();
        templateTypeCode = in.readString();
        actionBy = in.readString();
        createTime = in.readString();
        orderDate = in.readString();
        arrivalDate = in.readString();
        estimateTime = in.readString();
        userCanChange = in.readString();
        // readValue is used for boxed numbers because writeValue stores a type tag, so a null ID
        // is restored as null rather than failing or turning into zero.
        templateID = (Long) in.readValue(Long.class.getClassLoader());
        templateIDs = in.readString();
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        distributionID = (Long) in.readValue(Long.class.getClassLoader());
        demandName = in.readString();
        distributionName = in.readString();
        demandType = in.readString();
        remark = in.readString();
        templateType = (Integer) in.readValue(Integer.class.getClassLoader());
        isSingle = (Integer) in.readValue(Integer.class.getClassLoader());
        supplierName = in.readString();
        supplierCode = in.readString();
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        supplierIDs = in.readString();
        templateMnemonicCode = in.readString();

        // readList adds into a list it is given rather than creating one, so an empty list is made
        // first; the unpacked template therefore never has a null detailList.
        detailList = new ArrayList<>();
        in.readList(detailList, TemplateDetail.class.getClassLoader());

        // Pairs with writeTypedList and uses Goods.CREATOR to rebuild each entry. A list written
        // as null comes back null.
        records = in.createTypedArrayList(Goods.CREATOR);
        orderTemplateType = in.readInt();
        billDate = in.readString();
        billExecuteDate = in.readString();
        isSuppositionalGoods = in.readString();
        isOrdered = in.readString();
        nextArrivalDate = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        isChecked = in.readByte() != 0;
        // goodsNum is read last because it was written last, and a null value survives through
        // writeValue and readValue.
        goodsNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTime);
        dest.writeString(templateName);
        dest.writeString(templateTypeName);
        dest.writeString(templateCode);
        dest.writeString(templateTypeCode);
        dest.writeString(actionBy);
        dest.writeString(createTime);
        dest.writeString(orderDate);
        dest.writeString(arrivalDate);
        dest.writeString(estimateTime);
        dest.writeString(userCanChange);
        dest.writeValue(templateID);
        dest.writeString(templateIDs);
        dest.writeValue(groupID);
        dest.writeValue(demandID);
        dest.writeValue(distributionID);
        dest.writeString(demandName);
        dest.writeString(distributionName);
        dest.writeString(demandType);
        dest.writeString(remark);
        dest.writeValue(templateType);
        dest.writeValue(isSingle);
        dest.writeString(supplierName);
        dest.writeString(supplierCode);
        dest.writeValue(supplierID);
        dest.writeString(supplierIDs);
        dest.writeString(templateMnemonicCode);

        // writeList tags each entry by its runtime type, while writeTypedList below writes records
        // through Goods' own parcel code.
        dest.writeList(detailList);
        dest.writeTypedList(records);
        dest.writeInt(orderTemplateType);
        dest.writeString(billDate);
        dest.writeString(billExecuteDate);
        dest.writeString(isSuppositionalGoods);
        dest.writeString(isOrdered);
        dest.writeString(nextArrivalDate);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeValue(goodsNum);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to unpack a template from a Parcel, and to size arrays of templates,
     * when one is received.
     */
    public static final Creator<PurchaseTemplate> CREATOR = new Creator<PurchaseTemplate>() {
        @Override
        public PurchaseTemplate createFromParcel(Parcel in) {
            return new PurchaseTemplate(in);
        }

        @Override
        public PurchaseTemplate[] newArray(int size) {
            return new PurchaseTemplate[size];
        }
    };
}
