/*
 * Holds an allot ID, an allot name and a list of per-goods records, and lets the whole tree move
 * between Android components as a Parcelable. The outer writeToParcel writes its two scalars and
 * then the list. Writing the list in turn flattens each nested record through that record's own
 * writeToParcel. The Parcel constructors read the same values back in the same order, so each
 * writer and its readers form one fixed wire format. Outside parceling, both classes are plain
 * mutable beans whose getters and setters return or replace fields with no checks or conversion,
 * so unset strings stay null and unset numbers stay zero.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The no-arg constructor leaves records null, while the Parcel constructor always installs a fresh
 * list, so only instances rebuilt from a Parcel are sure to return a non-null getRecords result.
 */
public class SuggestBillNumsByTemplatesRes implements Parcelable {
    private long allotID;
    private String allotName;
    /**
     * Null until setRecords is called, unless the object came from a Parcel.
     */
    private List<SuggestBillNumsByTemplate> records;

    public SuggestBillNumsByTemplatesRes() {
    }

    /**
     * Reads exactly what writeToParcel writes, in its order: a long, a string, then the list.
     * Reordering or adding a value on one side only would shift every later read onto the wrong
     * bytes.
     */
    protected SuggestBillNumsByTemplatesRes(Parcel in) {
        this.allotID = in.readLong();
        this.allotName = in.readString();
        // readList fills a list it is given rather than returning one, so the list is created here
        // first.
        this.records = new ArrayList<SuggestBillNumsByTemplate>();
        // Each element was written with its class name, so readList needs a class loader that can
        // load SuggestBillNumsByTemplate to find its CREATOR and rebuild the element.
        in.readList(this.records, SuggestBillNumsByTemplate.class.getClassLoader());
    }

    /**
     * The framework calls this to rebuild instances from a Parcel, and it always goes through the
     * Parcel constructor; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<SuggestBillNumsByTemplatesRes> CREATOR = new Creator<SuggestBillNumsByTemplatesRes>() {
        @Override
        public SuggestBillNumsByTemplatesRes createFromParcel(Parcel in) {
            return new SuggestBillNumsByTemplatesRes(in);
        }

        @Override
        public SuggestBillNumsByTemplatesRes[] newArray(int size) {
            return new SuggestBillNumsByTemplatesRes[size];
        }
    };

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<SuggestBillNumsByTemplate> getRecords() {
        return records;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setRecords(List<SuggestBillNumsByTemplate> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Records are rendered through List.toString, which calls each record's own long toString,
        // so the output grows with the record count.
        return "SuggestBillNumsByTemplatesRes(allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", records=" + this.getRecords() + ")";
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: long, string, list. Keep it identical to the Parcel
        // constructor.
        dest.writeLong(this.allotID);
        dest.writeString(this.allotName);
        // writeList writes the list size and then each element tagged with its type, so every
        // SuggestBillNumsByTemplate is written through its own writeToParcel.
        dest.writeList(this.records);
    }

    /**
     * One per-goods line of the result. goodsID and allotID are longs, and eight quantities
     * (estimateOrderNum, suggestOrderNum, transNum, goodsNum, onWayNum, needNum, stockNum,
     * ulLimitStockMin) are doubles. Every other value is kept as a String exactly as received,
     * including price, unitper, singleMinOrdered, singleMaxOrdered and the is-prefixed fields.
     * Nothing here parses or validates them.
     */
    public static class SuggestBillNumsByTemplate implements Parcelable {
        /**
         * 期望到货日期
         */
        private String arrivalDate;
        /**
         * 商品ID
         */
        private long goodsID;
        /**
         * 商品编码
         */
        private String goodsCode;
        /**
         * 商品规格
         */
        private String goodsDesc;
        /**
         * 订货单位
         */
        private String orderUnit;
        /**
         * 采购单位
         */
        private String purchaseUnit;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品备注
         */
        private String remark;
        /**
         * 模板中文名称
         */
        private String templateName;
        /**
         * 商品分类编码
         */
        private String categoryCode;
        /**
         * 标准单位
         */
        private String standardUnit;
        /**
         * 单位换算系数
         */
        private String unitper;
        /**
         * 是否批次商品
         */
        private String isBatch;
        /**
         * 是否保质期商品
         */
        private String isShelfLife;
        /**
         * 辅助单位
         */
        private String assistUnit;
        /**
         * 商品助记词
         */
        private String goodsMnemonicCode;
        /**
         * 商品分类ID
         */
        private String categoryID;
        /**
         * 商品分类名称
         */
        private String categoryName;
        /**
         * 单价
         */
        private String price;
        /**
         * 是否预估商品
         */
        private String isSuppositionalGoods;
        /**
         * 是否必订商品
         */
        private String isNecessary;
        /**
         * 单次订货下限
         */
        private String singleMinOrdered;
        /**
         * 单次订货上限
         */
        private String singleMaxOrdered;
        /**
         * 预估订货量
         */
        private double estimateOrderNum;
        /**
         * 商品图片路径
         */
        private String goodsImgPath;
        /**
         * 建议订货量
         */
        private double suggestOrderNum;
        /**
         * 集团模板ID
         */
        private String templateID;
        /**
         * 模板来源
         */
        private String sourceTemplate;
        /**
         * 大数据模板ID
         */
        private String sourceTemplateID;
        /**
         * 订货单生成日期
         */
        private String billDate;
        /**
         * 订货单结束日期
         */
        private String billExecuteDate;
        /**
         * 配送中心ID
         */
        private long allotID;
        /**
         * 配送中心名称
         */
        private String allotName;


        /**
         * 大数据量
         */
        private double transNum;
        /**
         * 商品分类ID
         */
        private String goodsCategoryID;
        /**
         * 商品分类名称
         */
        private String goodsCategoryName;
        /**
         * 商品分类编码
         */
        private String goodsCategoryCode;
        /**
         * 需求量
         */
        private double goodsNum;
        /**
         * 在途量
         */
        private double onWayNum;
        /**
         * 缺货量
         */
        private double needNum;
        /**
         * 库存量
         */
        private double stockNum;

        /**
         * 安全下限
         */
        private double ulLimitStockMin;


        /**
         * Reads 43 values in writeToParcel's order, which is not field declaration order.
         * sourceTemplateType sits between sourceTemplate and sourceTemplateID, and the three
         * goodsCategory fields come last, after ulLimitStockMin. This constructor, readFromParcel
         * and writeToParcel must be changed together, because a missing or extra read shifts
         * everything after it. For example, skipping the readDouble for transNum would load
         * goodsNum's value into transNum, onWayNum's value into goodsNum, and so on down the list.
         */
        protected SuggestBillNumsByTemplate(Parcel in) {
            // The stream begins with one string and one long, then 21 strings up to
            // singleMaxOrdered. estimateOrderNum is the first double, which makes it the 24th
            // value read.
            arrivalDate = in.readString();
            goodsID = in.readLong();
            goodsCode = in.readString();
            goodsDesc = in.readString();
            orderUnit = in.readString();
            purchaseUnit = in.readString();
            goodsName = in.readString();
            remark = in.readString();
            templateName = in.readString();
            categoryCode = in.readString();
            standardUnit = in.readString();
            unitper = in.readString();
            isBatch = in.readString();
            isShelfLife = in.readString();
            assistUnit = in.readString();
            goodsMnemonicCode = in.readString();
            categoryID = in.readString();
            categoryName = in.readString();
            price = in.readString();
            isSuppositionalGoods = in.readString();
            isNecessary = in.readString();
            singleMinOrdered = in.readString();
            singleMaxOrdered = in.readString();
            estimateOrderNum = in.readDouble();
            goodsImgPath = in.readString();
            suggestOrderNum = in.readDouble();
            templateID = in.readString();
            sourceTemplate = in.readString();

            // This replaces the default "2" from the field's initializer. Java runs field
            // initializers before a constructor body wherever the field is declared in the class,
            // so this read always takes effect.
            sourceTemplateType = in.readString();
            sourceTemplateID = in.readString();
            billDate = in.readString();
            billExecuteDate = in.readString();
            // allotID is written with writeLong, so it must be read with readLong; any other read
            // type would misalign every value after it.
            allotID = in.readLong();
            allotName = in.readString();
            transNum = in.readDouble();
            goodsNum = in.readDouble();
            onWayNum = in.readDouble();
            needNum = in.readDouble();
            stockNum = in.readDouble();
            ulLimitStockMin = in.readDouble();
            // The goodsCategory trio is read last, matching writeToParcel, even though the fields
            // are declared before the stock quantities.
            goodsCategoryID = in.readString();
            goodsCategoryName = in.readString();
            goodsCategoryCode = in.readString();
        }

        /**
         * Leaves every String null except sourceTemplateType, which starts as "2", and leaves
         * every number at zero.
         */
        public SuggestBillNumsByTemplate() {
        }

        /**
         * Used by readList in the outer class and by any other Parcel reader; it always builds a
         * new record through the Parcel constructor.
         */
        public static final Creator<SuggestBillNumsByTemplate> CREATOR = new Creator<SuggestBillNumsByTemplate>() {
            @Override
            public SuggestBillNumsByTemplate createFromParcel(Parcel in) {
                return new SuggestBillNumsByTemplate(in);
            }

            @Override
            public SuggestBillNumsByTemplate[] newArray(int size) {
                return new SuggestBillNumsByTemplate[size];
            }
        };

        public String getArrivalDate() {
            return arrivalDate;
        }

        public long getGoodsID() {
            return goodsID;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getOrderUnit() {
            return orderUnit;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRemark() {
            return remark;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public String getUnitper() {
            return unitper;
        }

        public String getIsBatch() {
            return isBatch;
        }

        public String getIsShelfLife() {
            return isShelfLife;
        }

        public String getAssistUnit() {
            return assistUnit;
        }

        public String getGoodsMnemonicCode() {
            return goodsMnemonicCode;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Returns the raw String, so a caller needing a number must parse it and handle null or
         * non-numeric text itself.
         */
        public String getPrice() {
            return price;
        }

        public String getIsSuppositionalGoods() {
            return isSuppositionalGoods;
        }

        public String getIsNecessary() {
            return isNecessary;
        }

        public String getSingleMinOrdered() {
            return singleMinOrdered;
        }

        public String getSingleMaxOrdered() {
            return singleMaxOrdered;
        }

        /**
         * Like every double here, this defaults to 0.0 when never set or received, so a zero
         * cannot be told apart from an absent value.
         */
        public double getEstimateOrderNum() {
            return estimateOrderNum;
        }

        public String getGoodsImgPath() {
            return goodsImgPath;
        }

        public double getSuggestOrderNum() {
            return suggestOrderNum;
        }

        public String getTemplateID() {
            return templateID;
        }

        public String getSourceTemplate() {
            return sourceTemplate;
        }


        public String getSourceTemplateID() {
            return sourceTemplateID;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillExecuteDate() {
            return billExecuteDate;
        }

        public long getAllotID() {
            return allotID;
        }

        public String getAllotName() {
            return allotName;
        }

        public double getTransNum() {
            return transNum;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public double getOnWayNum() {
            return onWayNum;
        }

        public double getNeedNum() {
            return needNum;
        }

        public double getStockNum() {
            return stockNum;
        }

        public double getUlLimitStockMin() {
            return ulLimitStockMin;
        }

        /**
         * Overwrites every field of an existing instance from the Parcel's current position, using
         * the same 43-step sequence as the Parcel constructor. The Parcel must therefore be
         * positioned at the start of a record written by writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            arrivalDate = in.readString();
            goodsID = in.readLong();
            goodsCode = in.readString();
            goodsDesc = in.readString();
            orderUnit = in.readString();
            purchaseUnit = in.readString();
            goodsName = in.readString();
            remark = in.readString();
            templateName = in.readString();
            categoryCode = in.readString();
            standardUnit = in.readString();
            unitper = in.readString();
            isBatch = in.readString();
            isShelfLife = in.readString();
            assistUnit = in.readString();
            goodsMnemonicCode = in.readString();
            categoryID = in.readString();
            categoryName = in.readString();
            price = in.readString();
            isSuppositionalGoods = in.readString();
            isNecessary = in.readString();
            singleMinOrdered = in.readString();
            singleMaxOrdered = in.readString();
            estimateOrderNum = in.readDouble();
            goodsImgPath = in.readString();
            suggestOrderNum = in.readDouble();
            templateID = in.readString();
            sourceTemplate = in.readString();
            // Read in the same slot as in the constructor, so the default "2" is replaced by
            // whatever value was written, even null.
            sourceTemplateType = in.readString();
            sourceTemplateID = in.readString();
            billDate = in.readString();
            billExecuteDate = in.readString();
            allotID = in.readLong();
            allotName = in.readString();
            transNum = in.readDouble();
            goodsNum = in.readDouble();
            onWayNum = in.readDouble();
            needNum = in.readDouble();
            stockNum = in.readDouble();
            ulLimitStockMin = in.readDouble();
            goodsCategoryID = in.readString();
            goodsCategoryName = in.readString();
            goodsCategoryCode = in.readString();
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void setGoodsID(long goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setOrderUnit(String orderUnit) {
            this.orderUnit = orderUnit;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setUnitper(String unitper) {
            this.unitper = unitper;
        }

        public void setIsBatch(String isBatch) {
            this.isBatch = isBatch;
        }

        public void setIsShelfLife(String isShelfLife) {
            this.isShelfLife = isShelfLife;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public void setGoodsMnemonicCode(String goodsMnemonicCode) {
            this.goodsMnemonicCode = goodsMnemonicCode;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setIsSuppositionalGoods(String isSuppositionalGoods) {
            this.isSuppositionalGoods = isSuppositionalGoods;
        }

        public void setIsNecessary(String isNecessary) {
            this.isNecessary = isNecessary;
        }

        public void setSingleMinOrdered(String singleMinOrdered) {
            this.singleMinOrdered = singleMinOrdered;
        }

        public void setSingleMaxOrdered(String singleMaxOrdered) {
            this.singleMaxOrdered = singleMaxOrdered;
        }

        public void setEstimateOrderNum(double estimateOrderNum) {
            this.estimateOrderNum = estimateOrderNum;
        }

        public void setGoodsImgPath(String goodsImgPath) {
            this.goodsImgPath = goodsImgPath;
        }

        public void setSuggestOrderNum(double suggestOrderNum) {
            this.suggestOrderNum = suggestOrderNum;
        }

        public void setTemplateID(String templateID) {
            this.templateID = templateID;
        }

        public void setSourceTemplate(String sourceTemplate) {
            this.sourceTemplate = sourceTemplate;
        }


        public void setSourceTemplateID(String sourceTemplateID) {
            this.sourceTemplateID = sourceTemplateID;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillExecuteDate(String billExecuteDate) {
            this.billExecuteDate = billExecuteDate;
        }

        public void setAllotID(long allotID) {
            this.allotID = allotID;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public void setTransNum(double transNum) {
            this.transNum = transNum;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setOnWayNum(double onWayNum) {
            this.onWayNum = onWayNum;
        }

        public void setNeedNum(double needNum) {
            this.needNum = needNum;
        }

        public void setStockNum(double stockNum) {
            this.stockNum = stockNum;
        }

        public void setUlLimitStockMin(double ulLimitStockMin) {
            this.ulLimitStockMin = ulLimitStockMin;
        }

        public String getGoodsCategoryID() {
            return goodsCategoryID;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsCategoryCode() {
            return goodsCategoryCode;
        }

        public void setGoodsCategoryID(String goodsCategoryID) {
            this.goodsCategoryID = goodsCategoryID;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public void setGoodsCategoryCode(String goodsCategoryCode) {
            this.goodsCategoryCode = goodsCategoryCode;
        }

        /**
         * Every new instance starts with "2", including ones built by the no-arg constructor. Both
         * Parcel readers then overwrite it, and a null that was written comes back as null.
         */
        private String sourceTemplateType = "2";

        public String getSourceTemplateType() {
            return sourceTemplateType;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public void setSourceTemplateType(String sourceTemplateType) {
            this.sourceTemplateType = sourceTemplateType;
        }

        public void setPurchaseUnit(String purchaseUnit) {
            this.purchaseUnit = purchaseUnit;
        }

        @Override
        public String toString() {
            // Prints all 43 fields, with sourceTemplateType and purchaseUnit appended at the end
            // rather than in field order.
            return "SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate(arrivalDate=" + this.getArrivalDate() + ", goodsID=" + this.getGoodsID() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", orderUnit=" + this.getOrderUnit() + ", goodsName=" + this.getGoodsName() + ", remark=" + this.getRemark() + ", templateName=" + this.getTemplateName() + ", categoryCode=" + this.getCategoryCode() + ", standardUnit=" + this.getStandardUnit() + ", unitper=" + this.getUnitper() + ", isBatch=" + this.getIsBatch() + ", isShelfLife=" + this.getIsShelfLife() + ", assistUnit=" + this.getAssistUnit() + ", goodsMnemonicCode=" + this.getGoodsMnemonicCode() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", price=" + this.getPrice() + ", isSuppositionalGoods=" + this.getIsSuppositionalGoods() + ", isNecessary=" + this.getIsNecessary() + ", singleMinOrdered=" + this.getSingleMinOrdered() + ", singleMaxOrdered=" + this.getSingleMaxOrdered() + ", estimateOrderNum=" + this.getEstimateOrderNum() + ", goodsImgPath=" + this.getGoodsImgPath() + ", suggestOrderNum=" + this.getSuggestOrderNum() + ", templateID=" + this.getTemplateID() + ", sourceTemplate=" + this.getSourceTemplate() + ", sourceTemplateID=" + this.getSourceTemplateID() + ", billDate=" + this.getBillDate() + ", billExecuteDate=" + this.getBillExecuteDate() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", transNum=" + this.getTransNum() + ", goodsNum=" + this.getGoodsNum() + ", onWayNum=" + this.getOnWayNum() + ", needNum=" + this.getNeedNum() + ", stockNum=" + this.getStockNum() + ", ulLimitStockMin=" + this.getUlLimitStockMin() + ", goodsCategoryID=" + this.getGoodsCategoryID() + ", goodsCategoryName=" + this.getGoodsCategoryName() + ", goodsCategoryCode=" + this.getGoodsCategoryCode() + ", sourceTemplateType=" + this.getSourceTemplateType() + ", purchaseUnit=" + this.getPurchaseUnit() + ")";
        }

        @Override
        public int describeContents() {
            // Zero declares that no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel carries no field names, so this sequence alone defines the format. Each
            // writeString must pair with a readString, and each writeLong or writeDouble with its
            // matching read, at the same position in both Parcel readers.
            dest.writeString(this.arrivalDate);
            dest.writeLong(this.goodsID);
            dest.writeString(this.goodsCode);
            dest.writeString(this.goodsDesc);
            dest.writeString(this.orderUnit);
            dest.writeString(this.purchaseUnit);
            dest.writeString(this.goodsName);
            dest.writeString(this.remark);
            dest.writeString(this.templateName);
            dest.writeString(this.categoryCode);
            dest.writeString(this.standardUnit);
            dest.writeString(this.unitper);
            dest.writeString(this.isBatch);
            dest.writeString(this.isShelfLife);
            dest.writeString(this.assistUnit);
            dest.writeString(this.goodsMnemonicCode);
            dest.writeString(this.categoryID);
            dest.writeString(this.categoryName);
            dest.writeString(this.price);
            dest.writeString(this.isSuppositionalGoods);
            dest.writeString(this.isNecessary);
            dest.writeString(this.singleMinOrdered);
            dest.writeString(this.singleMaxOrdered);
            dest.writeDouble(this.estimateOrderNum);
            dest.writeString(this.goodsImgPath);
            dest.writeDouble(this.suggestOrderNum);
            dest.writeString(this.templateID);
            dest.writeString(this.sourceTemplate);
            // Written between sourceTemplate and sourceTemplateID to match where both readers
            // expect it.
            dest.writeString(this.sourceTemplateType);
            dest.writeString(this.sourceTemplateID);
            dest.writeString(this.billDate);
            dest.writeString(this.billExecuteDate);
            dest.writeLong(this.allotID);
            dest.writeString(this.allotName);
            dest.writeDouble(this.transNum);
            dest.writeDouble(this.goodsNum);
            dest.writeDouble(this.onWayNum);
            dest.writeDouble(this.needNum);
            dest.writeDouble(this.stockNum);
            dest.writeDouble(this.ulLimitStockMin);
            // The goodsCategory trio is written last, after ulLimitStockMin.
            dest.writeString(this.goodsCategoryID);
            dest.writeString(this.goodsCategoryName);
            dest.writeString(this.goodsCategoryCode);
        }
    }
}
