/*
 * Holds one promotion's gift grant for a purchase: the promotion and rule identity, the goods it
 * relates to, a gift quantity and a list of GiftInfo lines. A grant can come from JSON, from
 * promotion targets through the convenience constructor, or from an Android Parcel. GiftInfo lines
 * are built from a ConditionRule.Target or a Goods item by the package-private create factories,
 * and createByGoods exposes the Goods path outside the package. Both classes write and read their
 * Parcel fields in one fixed order, so each writer and its reader must change together.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.base.bean.IPriceBean;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class PurchaseGift implements Parcelable {
    private Long relatedGoodsID;
    private String promotionID;
    private String relatedGoodsName;
    private int ruleCategory;
    private double giftNum;
    /**
     * Starts as an empty list so the convenience constructor can append to it; the Parcel
     * constructor and setGifts replace it entirely.
     */
    private List<GiftInfo> gifts = new ArrayList<>();
    private String ruleType;
    private String ruleName;
    private String subject;
    private String distributionID;
    private String distributionName;
    @JsonIgnore
    private String traceID;

    public PurchaseGift() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a field on one side without the other shifts every later value and corrupts the object.
     */
    protected PurchaseGift(Parcel in) {
        // readValue pairs with writeValue, which stores a type marker, so a null relatedGoodsID
        // survives the round trip instead of needing a primitive value.
        relatedGoodsID = (Long) in.readValue(Long.class.getClassLoader());
        promotionID = in.readString();
        relatedGoodsName = in.readString();
        ruleCategory = in.readInt();
        giftNum = in.readDouble();
        // Rebuilds each GiftInfo through GiftInfo.CREATOR, matching writeTypedList in
        // writeToParcel.
        gifts = in.createTypedArrayList(GiftInfo.CREATOR);
        ruleType = in.readString();
        ruleName = in.readString();
        subject = in.readString();
        distributionID = in.readString();
        distributionName = in.readString();
        traceID = in.readString();
    }

    /**
     * Builds a grant from promotion targets: one GiftInfo per target, each starting at an
     * adjustmentNum of 0, then the whole giftNum goes to the first line only. For targets A and B
     * with giftNum 3, A gets 3 and B keeps 0. With an empty target list the gifts stay empty and
     * giftNum is stored only on the grant, and a null list throws NullPointerException in the
     * loop. distributionID, distributionName and traceID are left null.
     */
    public PurchaseGift(String promotionID, String subject, Long relatedGoodsID, String relatedGoodsName, int ruleCategory, double giftNum, List<ConditionRule.Target> targets, String ruleName, String ruleType) {
        this.promotionID = promotionID;
        this.subject = subject;
        this.relatedGoodsID = relatedGoodsID;
        this.relatedGoodsName = relatedGoodsName;
        this.ruleCategory = ruleCategory;
        this.giftNum = giftNum;
        this.ruleName = ruleName;
        this.ruleType = ruleType;
        for (ConditionRule.Target target : targets) {
            gifts.add(GiftInfo.create(target));
        }
        // Guards the empty case, where get(0) would throw IndexOutOfBoundsException.
        if (gifts.size() > 0) {
            gifts.get(0).setAdjustmentNum(giftNum);
        }
    }

    /**
     * Public entry to the package-private GiftInfo.create(Goods), so code outside this package can
     * build a gift line from a Goods item.
     */
    public static GiftInfo createByGoods(Goods goods) {
        return GiftInfo.create(goods);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout that the Parcel constructor reads back.
        dest.writeValue(relatedGoodsID);
        dest.writeString(promotionID);
        dest.writeString(relatedGoodsName);
        dest.writeInt(ruleCategory);
        dest.writeDouble(giftNum);
        dest.writeTypedList(gifts);
        dest.writeString(ruleType);
        dest.writeString(ruleName);
        dest.writeString(subject);
        dest.writeString(distributionID);
        dest.writeString(distributionName);
        dest.writeString(traceID);
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public double getGiftNum() {
        return giftNum;
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public Long getRelatedGoodsID() {
        return relatedGoodsID;
    }

    public String getRelatedGoodsName() {
        return relatedGoodsName;
    }

    public int getRuleCategory() {
        return ruleCategory;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getSubject() {
        return subject;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGiftNum(double giftNum) {
        this.giftNum = giftNum;
    }

    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public void setRelatedGoodsID(Long relatedGoodsID) {
        this.relatedGoodsID = relatedGoodsID;
    }

    public void setRelatedGoodsName(String relatedGoodsName) {
        this.relatedGoodsName = relatedGoodsName;
    }

    public void setRuleCategory(int ruleCategory) {
        this.ruleCategory = ruleCategory;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @JsonIgnore
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    /**
     * Required by Parcelable so Android can rebuild PurchaseGift objects and arrays from a Parcel.
     */
    public static final Creator<PurchaseGift> CREATOR = new Creator<PurchaseGift>() {
        @Override
        public PurchaseGift createFromParcel(Parcel in) {
            return new PurchaseGift(in);
        }

        @Override
        public PurchaseGift[] newArray(int size) {
            return new PurchaseGift[size];
        }
    };

    @Override
    public String toString() {
        return "PurchaseGift(relatedGoodsID=" + this.getRelatedGoodsID() + ", promotionID=" + this.getPromotionID() + ", relatedGoodsName=" + this.getRelatedGoodsName() + ", ruleCategory=" + this.getRuleCategory() + ", giftNum=" + this.getGiftNum() + ", gifts=" + this.getGifts() + ", ruleType=" + this.getRuleType() + ", ruleName=" + this.getRuleName() + ", subject=" + this.getSubject() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", traceID=" + this.getTraceID() + ")";
    }

    /**
     * One gift line: a goods item with its code, ID, name, unit and category, plus an
     * adjustmentNum quantity and an originalPrice, exposed to price logic through IPriceBean.
     */
    public static class GiftInfo implements IPriceBean, Parcelable {
        /**
         * Holds the quantity assigned by the PurchaseGift constructor: 0 from either factory,
         * raised to giftNum only on the first line.
         */
        private double adjustmentNum;
        private double originalPrice;
        private String goodsCode;
        private String goodsID;
        private String goodsName;
        private String standardUnit;
        private String goodsCategoryID;

        public GiftInfo() {
        }

        /**
         * Mirrors writeToParcel field for field: two doubles, then five Strings.
         */
        protected GiftInfo(Parcel in) {
            adjustmentNum = in.readDouble();
            originalPrice = in.readDouble();
            goodsCode = in.readString();
            goodsID = in.readString();
            goodsName = in.readString();
            standardUnit = in.readString();
            goodsCategoryID = in.readString();
        }

        /**
         * Copies code, ID, name and unit from the target; goodsCategoryID stays null and
         * originalPrice 0.0, since the target supplies neither.
         */
        static GiftInfo create(ConditionRule.Target target) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setAdjustmentNum(0);
            giftInfo.setGoodsCode(target.getTargetCode());
            giftInfo.setGoodsID(target.getTargetID());
            giftInfo.setGoodsName(target.getTargetName());
            giftInfo.setStandardUnit(target.getTargetUnit());
            return giftInfo;
        }

        /**
         * Also fills goodsCategoryID, turning the goods and category IDs into text with
         * String.valueOf; originalPrice is still left at 0.0 for the caller to set.
         */
        static GiftInfo create(Goods goods) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setAdjustmentNum(0);
            giftInfo.setGoodsCode(goods.getGoodsCode());
            giftInfo.setGoodsID(String.valueOf(goods.getGoodsID()));
            giftInfo.setGoodsName(goods.getGoodsName());
            giftInfo.setStandardUnit(goods.getStandardUnit());
            giftInfo.setGoodsCategoryID(String.valueOf(goods.getCategoryID()));
            return giftInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(adjustmentNum);
            dest.writeDouble(originalPrice);
            dest.writeString(goodsCode);
            dest.writeString(goodsID);
            dest.writeString(goodsName);
            dest.writeString(standardUnit);
            dest.writeString(goodsCategoryID);
        }

        /**
         * Required by Parcelable, and used by the PurchaseGift Parcel constructor to rebuild the
         * typed gifts list.
         */
        public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
            @Override
            public GiftInfo createFromParcel(Parcel in) {
                return new GiftInfo(in);
            }

            @Override
            public GiftInfo[] newArray(int size) {
                return new GiftInfo[size];
            }
        };

        public double getAdjustmentNum() {
            return adjustmentNum;
        }

        @Override
        public String getGoodsCategoryID() {
            return goodsCategoryID;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        @Override
        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setAdjustmentNum(double adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public void setGoodsCategoryID(String goodsCategoryID) {
            this.goodsCategoryID = goodsCategoryID;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        @Override
        public String toString() {
            return "PurchaseGift.GiftInfo(adjustmentNum=" + this.getAdjustmentNum() + ", originalPrice=" + this.getOriginalPrice() + ", goodsCode=" + this.getGoodsCode() + ", goodsID=" + this.getGoodsID() + ", goodsName=" + this.getGoodsName() + ", standardUnit=" + this.getStandardUnit() + ", goodsCategoryID=" + this.getGoodsCategoryID() + ")";
        }
    }
}
