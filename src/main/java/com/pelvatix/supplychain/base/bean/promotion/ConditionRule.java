/*
 * Holds one tier of a promotion condition (a source quantity, a target quantity, a price, an
 * amount) plus a list of nested Target entries for the items tied to that tier. Both classes can
 * be passed between Android components as Parcelables and through Java serialization. Each Parcel
 * constructor reads its fields in exactly the order its writeToParcel writes them, so the two must
 * always be changed together. The goods-level and order-level rule classes build lists of these
 * tiers from a JSON string and sort them by source quantity.
 */
package com.pelvatix.supplychain.base.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Implements both Parcelable and Serializable, and the nested Target does too, so the nested
 * entries never stop a rule from being serialized either way.
 */
public class ConditionRule implements Parcelable, Serializable {
    /**
     * GoodsPromoRule overwrites this with its own id after parsing tiers or when its id is set, so
     * the value from JSON may not survive there.
     */
    private String promotionID;
    /**
     * This is the sort key for parsed tiers, which are ordered ascending on it; for example, tiers
     * with 20, 5 and 10 come out as 5, 10, 20.
     */
    private double sourceNum;
    private double targetNum;
    private List<Target> target;
    private double price;
    private double amount;

    public ConditionRule() {
    }

    /**
     * Reads a string, two doubles, a typed list and two doubles, which is the same order
     * writeToParcel writes them; moving any one read shifts every later field.
     */
    protected ConditionRule(Parcel in) {
        promotionID = in.readString();
        sourceNum = in.readDouble();
        targetNum = in.readDouble();
        // Rebuilds the nested entries through Target.CREATOR; a list written as null by
        // writeTypedList reads back as null rather than as an empty list.
        target = in.createTypedArrayList(Target.CREATOR);
        price = in.readDouble();
        amount = in.readDouble();
    }

    /**
     * Android uses this to rebuild rules from a Parcel, including when the rule classes call
     * createTypedArrayList with it.
     */
    public static final Creator<ConditionRule> CREATOR = new Creator<ConditionRule>() {
        @Override
        public ConditionRule createFromParcel(Parcel in) {
            return new ConditionRule(in);
        }

        @Override
        public ConditionRule[] newArray(int size) {
            return new ConditionRule[size];
        }
    };

    /**
     * No file descriptors are carried, so there are no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public double getSourceNum() {
        return sourceNum;
    }

    public List<Target> getTarget() {
        return target;
    }

    public double getTargetNum() {
        return targetNum;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public void setSourceNum(double sourceNum) {
        this.sourceNum = sourceNum;
    }

    public void setTarget(List<Target> target) {
        this.target = target;
    }

    public void setTargetNum(double targetNum) {
        this.targetNum = targetNum;
    }

    /**
     * The target list is printed through each Target's own toString.
     */
    @Override
    public String toString() {
        return "ConditionRule(promotionID="
                + getPromotionID()
                + ", sourceNum="
                + getSourceNum()
                + ", targetNum="
                + getTargetNum()
                + ", target="
                + getTarget()
                + ", price="
                + getPrice()
                + ", amount="
                + getAmount()
                + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionID);
        dest.writeDouble(sourceNum);
        dest.writeDouble(targetNum);
        dest.writeTypedList(target);
        dest.writeDouble(price);
        dest.writeDouble(amount);
    }

    /**
     * One item entry attached to a tier, with a code, id, name, unit and its own quantity; it is
     * parcelled separately from the outer class through its own CREATOR.
     */
    public static class Target implements Parcelable, Serializable {
        public Target() {
        }

        /**
         * Field order here must mirror writeToParcel below: four strings first, then the double.
         */
        protected Target(Parcel in) {
            targetCode = in.readString();
            targetID = in.readString();
            targetName = in.readString();
            targetUnit = in.readString();
            targetNum = in.readDouble();
        }

        public static final Creator<Target> CREATOR = new Creator<Target>() {
            @Override
            public Target createFromParcel(Parcel in) {
                return new Target(in);
            }

            @Override
            public Target[] newArray(int size) {
                return new Target[size];
            }
        };

        private String targetCode;
        private String targetID;
        private String targetName;
        private String targetUnit;

        private double targetNum;

        public String getTargetCode() {
            return targetCode;
        }

        public String getTargetID() {
            return targetID;
        }

        public String getTargetName() {
            return targetName;
        }

        public double getTargetNum() {
            return targetNum;
        }

        public String getTargetUnit() {
            return targetUnit;
        }

        public void setTargetCode(String targetCode) {
            this.targetCode = targetCode;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setTargetNum(double targetNum) {
            this.targetNum = targetNum;
        }

        public void setTargetUnit(String targetUnit) {
            this.targetUnit = targetUnit;
        }

        @Override
        public String toString() {
            return "ConditionRule.Target(targetCode="
                    + getTargetCode()
                    + ", targetID="
                    + getTargetID()
                    + ", targetName="
                    + getTargetName()
                    + ", targetUnit="
                    + getTargetUnit()
                    + ", targetNum="
                    + getTargetNum()
                    + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same order the Parcel constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(targetCode);
            dest.writeString(targetID);
            dest.writeString(targetName);
            dest.writeString(targetUnit);
            dest.writeDouble(targetNum);
        }
    }
}
