/*
 * Holds one food row and can be passed between Android components as a Parcelable. writeToParcel
 * flattens the twelve fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order. equals and hashCode both use all twelve
 * fields, so equal instances hash alike in sets and maps.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

public class QueryShopFoodsRes implements Parcelable {

    private String departmentName;
    private String foodName;
    private String foodID;
    private String foodMnemonicCode;
    private String departmentID;
    private String groupID;
    private String foodCategoryName;
    private String foodUnit;
    private String foodCode;
    /**
     * Boxed so it can be null, which is why it goes through writeValue and readValue, which carry
     * a type tag and null, instead of writeDouble.
     */
    private Double goodsNum;
    /**
     * Primitive with a capitalised name; it defaults to 0 and has no null state.
     */
    private int HasCost;
    private String detailRemark;

    public QueryShopFoodsRes() {

    }

    /**
     * Reads must mirror writeToParcel one for one: a Parcel stores no field names, so adding,
     * removing or reordering a field on one side shifts every later read on the other.
     */
    protected QueryShopFoodsRes(Parcel in) {
        departmentName = in.readString();
        foodName = in.readString();
        foodID = in.readString();
        foodMnemonicCode = in.readString();
        departmentID = in.readString();
        groupID = in.readString();
        foodCategoryName = in.readString();
        foodUnit = in.readString();
        foodCode = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        goodsNum = (Double) in.readValue(Double.class.getClassLoader());
        HasCost = in.readInt();
        detailRemark = in.readString();
    }

    /**
     * flags is ignored; the write order here defines the layout the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departmentName);
        dest.writeString(foodName);
        dest.writeString(foodID);
        dest.writeString(foodMnemonicCode);
        dest.writeString(departmentID);
        dest.writeString(groupID);
        dest.writeString(foodCategoryName);
        dest.writeString(foodUnit);
        dest.writeString(foodCode);
        dest.writeValue(goodsNum);
        dest.writeInt(HasCost);
        dest.writeString(detailRemark);
    }

    /**
     * Returning 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static field to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<QueryShopFoodsRes> CREATOR = new Creator<QueryShopFoodsRes>() {
        @Override
        public QueryShopFoodsRes createFromParcel(Parcel in) {
            return new QueryShopFoodsRes(in);
        }

        @Override
        public QueryShopFoodsRes[] newArray(int size) {
            return new QueryShopFoodsRes[size];
        }
    };

    /**
     * Two rows match only when their classes are identical and all twelve fields agree.
     * Objects.equals treats two nulls as equal, and goodsNum uses Double.equals, so NaN equals NaN
     * while 0.0 and -0.0 differ. The KITKAT requirement covers java.util.Objects.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QueryShopFoodsRes.class != obj.getClass()) {
            return false;
        }
        QueryShopFoodsRes queryShopFoodsRes = (QueryShopFoodsRes) obj;
        return HasCost == queryShopFoodsRes.HasCost && Objects.equals(departmentName, queryShopFoodsRes.departmentName) && Objects.equals(foodName, queryShopFoodsRes.foodName) && Objects.equals(foodID, queryShopFoodsRes.foodID) && Objects.equals(foodMnemonicCode, queryShopFoodsRes.foodMnemonicCode) && Objects.equals(departmentID, queryShopFoodsRes.departmentID) && Objects.equals(groupID, queryShopFoodsRes.groupID) && Objects.equals(foodCategoryName, queryShopFoodsRes.foodCategoryName) && Objects.equals(foodUnit, queryShopFoodsRes.foodUnit) && Objects.equals(foodCode, queryShopFoodsRes.foodCode) && Objects.equals(goodsNum, queryShopFoodsRes.goodsNum) && Objects.equals(detailRemark, queryShopFoodsRes.detailRemark);
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public String getFoodID() {
        return foodID;
    }

    public String getFoodMnemonicCode() {
        return foodMnemonicCode;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodUnit() {
        return foodUnit;
    }

    public Double getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getHasCost() {
        return HasCost;
    }

    /**
     * Hashes the same twelve fields that equals compares; change both together, or equal rows
     * could land in different hash buckets.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(departmentName, foodName, foodID, foodMnemonicCode, departmentID, groupID, foodCategoryName, foodUnit, foodCode, goodsNum, HasCost, detailRemark);
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodID(String foodID) {
        this.foodID = foodID;
    }

    public void setFoodMnemonicCode(String foodMnemonicCode) {
        this.foodMnemonicCode = foodMnemonicCode;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodUnit(String foodUnit) {
        this.foodUnit = foodUnit;
    }

    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHasCost(int hasCost) {
        HasCost = hasCost;
    }
}
