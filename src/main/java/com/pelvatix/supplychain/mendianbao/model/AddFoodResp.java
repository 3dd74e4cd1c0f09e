/*
 * Holds one menu item as a mutable bean with Lombok getters and setters, and turns it into flat
 * string-to-string request maps for creating or updating that item. getUpdateReq copies nearly
 * every field, while getAddReq copies a smaller subset. Both maps encode the two taste and
 * making-method group lists as JSON through JsonUtils.toJson, and send the prebuilt unitsString
 * under the key "units" rather than serializing the units list. The nested UnitsBean is one unit
 * row with per-channel prices; it can travel through an Android Parcel and compares equal by id.
 * The static helpers read "1"-style flag strings as booleans.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Most String fields start as "" so the request maps normally carry empty strings instead of null.
 * foodEstimateCost, tasteGroupListJson, makingMethodGroupListJson and the lists have no initial
 * value and stay null until set.
 */
@Getter
@Setter
public class AddFoodResp {

    /**
     * Jackson would otherwise derive the key from the Lombok accessor name rather than this
     * capitalised field name; the annotation fixes the JSON key as "IsNeedConfirmFoodNumber", the
     * same spelling both request maps use.
     */
    @JsonProperty("IsNeedConfirmFoodNumber")
    private int IsNeedConfirmFoodNumber = 0;

    // 菜品详细
    private String actionTime = "";
    private int actualClickAmount;
    private long adsID;
    private String assistUnit = "";
    private long batchingFoodCategoryID;
    /**
     * Starts at 1 rather than 0, so a new bean sends "1" for this key unless a setter changes it.
     */
    private int batchingIsFoodNumberRate = 1;
    private long bookID;
    private long brandID;
    private String classDescription = "";
    private int classIsAction;
    private int classSortIndex;
    private String clickAlertMess = "";
    private String createTime = "";
    private String departmentKey1 = "";
    private String departmentKey2 = "";
    private String departmentKey3 = "";
    private String departmentKey4 = "";
    private String departmentKey5 = "";
    private String departmentKeyLst = "";
    private String detailSplit = "";
    private String enUnit = "";
    private String foodAliasName = "";
    private String foodCategoryGroupName = "";
    private long foodCategoryID;
    private String foodCategoryKey = "";
    private String foodCategoryMnemonicCode = "";
    private String foodCategoryName = "";
    private String foodCode = "";
    private String foodDescription = "";
    /**
     * Has no initial value, so an unset cost reaches getUpdateReq as null and
     * String.valueOf(Object) turns it into the four-character text "null".
     */
    private String foodEstimateCost;
    private long foodID;
    private String foodIsActive = "";
    private String foodKey = "";
    private String foodMnemonicCode = "";
    private String foodName = "";
    private long foodOnlineCategoryID;
    private String foodOnlineCategoryKey = "";
    private String foodOnlineName = "";
    private long foodPFCategoryID;
    private long foodSortIndex;
    private String foodSubjectKey = "";
    private int fri;
    private String groupID = "";
    /**
     * A float, so its map value has a decimal part; the default 0 is sent as "0.0".
     */
    private float imageHWP;
    private int initClickAmount;
    private int isAutoAdd;
    /**
     * isComments, isSingleSale and isCanRefund all start at 1, so their keys carry "1" on a fresh
     * bean.
     */
    private int isComments = 1;
    private String isActive = "";
    private String isDiscount = "";
    private int isHasImage;
    private int isImported;
    private String isNew = "";
    private String isOpen = "";
    private String isRecommend = "";
    private int isShowInEBook;
    private int isSingleSale = 1;
    private String isSpecialty = "";
    private String isTempFood = "";
    private String isTempSetFood = "";
    private long itemID;
    private String makingMethodGroupListJson;
    private String makingMethodList = "";
    private String material_2DHWP = "";
    private String material_2DUrl = "";
    private String material_3DHWP = "";
    private String material_3DUrl = "";
    private String minOrderCount = "";
    private int mon;
    private int salDayType;
    private int sat;
    private int sun;
    private String tasteGroupListJson;
    private int thur;
    private int tues;
    private int wed;
    /**
     * Sent under this same spelling, "imgePath", in both request maps.
     */
    private String imgePath = "";
    private int isCanRefund = 1;
    /**
     * The default "0.1" is the exact string isIncrementUnit tests for, so a fresh bean passes that
     * check.
     */
    private String incrementUnit = "0.1";
    private String isSetFood = "";
    /**
     * Starts as "-1" rather than "", so an untouched bean sends "-1" as its tax rate.
     */
    private String taxRate = "-1";
    private String unit = "";
    /**
     * Both request maps send this string under the key "units"; the units list itself is never put
     * into either map. It has to be filled before a request map is built, or the key carries the
     * default "".
     */
    private String unitsString = "";
    /**
     * salesCommission starts as "0.00" and popularity as "0", so these keys are never empty on a
     * fresh bean.
     */
    private String salesCommission = "0.00";
    private String popularity = "0";
    private long sourceFoodCategoryID;
    private long sourceFoodID;
    private long sourceFoodUnitID;
    private String shopID = "";
    private String sourceCreate = "";
    private String setPerson = "";

    // 经营方式
    private String starLevel = "";// 	星级
    private String takeawayTag = "";// string	外带标签
    private String takeoutPackagingFee = "";// string 外卖打包费
    private String workingLunchTag = "";// 	string	工作餐标签

    // 销售信息
    private String setFoodDetailLst = "";
    private String vipPrice = "";
    private String wdPrice = "";
    private String price = "";
    private String supportFood = "";
    private String onlineTsPrice = "";
    private String onlineWmPrice = "";
    private String onlineZtPrice = "";
    private String settlementPrice = "";
    private String settlementProportion = "";
    private String specialPrice = "";
    private String specialPrice2 = "";
    private String specialPrice3 = "";
    private String specialPrice4 = "";
    private String specialPrice5 = "";
    private String specialPrice6 = "";
    private String parentFoodID = "";
    private String salTimeType = "";
    private String printSortIndex = "";
    private String recentClickAmount = "";

    // 菜品属性标签
    private String rulePriorityLevel = "";// string	返利优先等级
    private String prePrice = "";// string	计帐、多规格对应的折扣价格
    private String tasteList = "";// string	口味
    private String makingMethodIsRequired = "";// string	做法是否必选
    private String makingMethodIsMultiple = "";// string 做法是否多选
    private String tasteIsRequired = "";// string	口味是否必选
    private String tasteIsMultiple = "";// string	口味是否多选
    private String hotTag = "";// string	热销标签
    /**
     * Starts as "-1"; both request maps send it as it is.
     */
    private String batchingFoodTagID = "-1";// string	加单菜品的标签
    private String tagIDs = "";// string	标签IDs
    private String salTimeJson = "";// string	销售时段Json
    private String salBeginDay = "";// string 销售开始日期
    private String salEndDay = "";// string	销售结束日期
    private String setFoodDetailJson = "";

    /**
     * Both lists are re-serialized with JsonUtils.toJson on every call to getUpdateReq or
     * getAddReq.
     */
    private List<FoodNoteGroup> tasteGroupList;
    private List<FoodNoteGroup> makingMethodGroupList;

    // 规格信息
    private List<UnitsBean> units;

    /**
     * Builds a new map on each call from the current field values, so later setter calls don't
     * affect a map already returned. Keys equal the field names except "units". Numbers go through
     * String.valueOf, so a long 0 becomes "0". String fields are passed through unchanged, so a
     * field set to null is stored as a null value. Being a HashMap, iteration order has nothing to
     * do with the order of the put calls.
     */
    public HashMap<String, String> getUpdateReq() {
        HashMap<String, String> req = new HashMap<>();

        // 1.基本信息
        req.put("IsNeedConfirmFoodNumber", String.valueOf(IsNeedConfirmFoodNumber));
        req.put("actionTime", actionTime);
        req.put("actualClickAmount", String.valueOf(actualClickAmount));
        req.put("adsID", String.valueOf(adsID));
        req.put("assistUnit", assistUnit);
        req.put("batchingFoodCategoryID", String.valueOf(batchingFoodCategoryID));
        req.put("batchingFoodTagID", batchingFoodTagID);
        req.put("batchingIsFoodNumberRate", String.valueOf(batchingIsFoodNumberRate));
        req.put("bookID", String.valueOf(bookID));
        req.put("brandID", String.valueOf(brandID));
        req.put("classDescription", classDescription);
        req.put("classIsAction", String.valueOf(classIsAction));
        req.put("classSortIndex", String.valueOf(classSortIndex));
        req.put("clickAlertMess", clickAlertMess);
        req.put("createTime", createTime);
        req.put("departmentKey1", departmentKey1);
        req.put("departmentKey2", departmentKey2);
        req.put("departmentKey3", departmentKey3);
        req.put("departmentKey4", departmentKey4);
        req.put("departmentKey5", departmentKey5);
        req.put("departmentKeyLst", departmentKeyLst);
        req.put("detailSplit", detailSplit);
        req.put("enUnit", enUnit);
        req.put("foodAliasName", foodAliasName);
        req.put("foodCategoryGroupName", foodCategoryGroupName);
        req.put("foodCategoryID", String.valueOf(foodCategoryID));
        req.put("foodCategoryKey", foodCategoryKey);
        req.put("foodCategoryMnemonicCode", foodCategoryMnemonicCode);
        req.put("foodCategoryName", foodCategoryName);
        req.put("foodCode", foodCode);
        req.put("foodDescription", foodDescription);
        // This field has no default, so an unset value is sent as the text "null".
        req.put("foodEstimateCost", String.valueOf(foodEstimateCost));
        req.put("foodID", String.valueOf(foodID));
        req.put("foodIsActive", foodIsActive);
        req.put("foodKey", foodKey);
        req.put("foodMnemonicCode", foodMnemonicCode);
        req.put("foodName", foodName);
        req.put("foodOnlineCategoryID", String.valueOf(foodOnlineCategoryID));
        req.put("foodOnlineCategoryKey", foodOnlineCategoryKey);
        req.put("foodOnlineName", foodOnlineName);
        req.put("foodPFCategoryID", String.valueOf(foodPFCategoryID));
        req.put("foodSortIndex", String.valueOf(foodSortIndex));
        req.put("foodSubjectKey", foodSubjectKey);
        req.put("fri", String.valueOf(fri));
        req.put("groupID", groupID);
        req.put("hotTag", hotTag);
        req.put("imageHWP", String.valueOf(imageHWP));
        req.put("imgePath", imgePath);
        req.put("incrementUnit", incrementUnit);
        req.put("initClickAmount", String.valueOf(initClickAmount));
        req.put("isAutoAdd", String.valueOf(isAutoAdd));
        req.put("isCanRefund", String.valueOf(isCanRefund));
        req.put("isComments", String.valueOf(isComments));
        req.put("isDiscount", isDiscount);
        req.put("isHasImage", String.valueOf(isHasImage));
        req.put("isImported", String.valueOf(isImported));
        req.put("isNew", isNew);
        req.put("isOpen", isOpen);
        req.put("isRecommend", isRecommend);
        req.put("isSetFood", isSetFood);
        req.put("isShowInEBook", String.valueOf(isShowInEBook));
        req.put("isSingleSale", String.valueOf(isSingleSale));
        req.put("isSpecialty", isSpecialty);
        req.put("isTempFood", isTempFood);
        req.put("isTempSetFood", isTempSetFood);
        req.put("itemID", String.valueOf(itemID));
        req.put("makingMethodIsMultiple", makingMethodIsMultiple);
        req.put("makingMethodIsRequired", makingMethodIsRequired);
        req.put("makingMethodList", makingMethodList);
        req.put("material_2DHWP", material_2DHWP);
        req.put("material_2DUrl", material_2DUrl);
        req.put("material_3DHWP", material_3DHWP);
        req.put("material_3DUrl", material_3DUrl);
        req.put("minOrderCount", minOrderCount);
        req.put("mon", String.valueOf(mon));

        // 2.销售信息
        req.put("onlineTsPrice", onlineTsPrice);
        req.put("onlineWmPrice", onlineWmPrice);
        req.put("onlineZtPrice", onlineZtPrice);
        req.put("parentFoodID", parentFoodID);
        req.put("popularity", popularity);
        req.put("prePrice", prePrice);
        req.put("price", price);
        req.put("printSortIndex", printSortIndex);
        req.put("recentClickAmount", recentClickAmount);
        req.put("rulePriorityLevel", rulePriorityLevel);
        req.put("salBeginDay", salBeginDay);
        req.put("salDayType", String.valueOf(salDayType));
        req.put("salEndDay", salEndDay);
        req.put("salTimeJson", salTimeJson);
        req.put("salTimeType", salTimeType);
        req.put("salesCommission", salesCommission);
        req.put("sat", String.valueOf(sat));
        req.put("setFoodDetailJson", setFoodDetailJson);
        req.put("setFoodDetailLst", setFoodDetailLst);
        req.put("setPerson", setPerson);
        req.put("settlementPrice", settlementPrice);
        req.put("settlementProportion", settlementProportion);
        req.put("shopID", shopID);
        req.put("sourceCreate", sourceCreate);
        req.put("sourceFoodCategoryID", String.valueOf(sourceFoodCategoryID));
        req.put("sourceFoodID", String.valueOf(sourceFoodID));
        req.put("sourceFoodUnitID", String.valueOf(sourceFoodUnitID));
        req.put("specialPrice", specialPrice);
        req.put("specialPrice2", specialPrice2);
        req.put("specialPrice3", specialPrice3);
        req.put("specialPrice4", specialPrice4);
        req.put("specialPrice5", specialPrice5);
        req.put("specialPrice6", specialPrice6);
        req.put("starLevel", starLevel);
        req.put("sun", String.valueOf(sun));
        req.put("supportFood", supportFood);
        req.put("tagIDs", tagIDs);
        req.put("takeawayTag", takeawayTag);
        req.put("takeoutPackagingFee", takeoutPackagingFee);
        req.put("tasteIsMultiple", tasteIsMultiple);
        req.put("tasteIsRequired", tasteIsRequired);
        req.put("tasteList", tasteList);
        req.put("taxRate", taxRate);
        req.put("thur", String.valueOf(thur));
        req.put("tues", String.valueOf(tues));
        // unit is already a String, so this matches the plain field except when unit is null,
        // which becomes the text "null".
        req.put("unit", String.valueOf(unit));
        req.put("vipPrice", vipPrice);
        req.put("wdPrice", wdPrice);
        req.put("wed", String.valueOf(wed));
        req.put("workingLunchTag", workingLunchTag);
        // The units list is not read here; only the prebuilt unitsString is sent under this key.
        req.put("units", unitsString);
        req.put("isActive", isActive);
        // Each group list is sent twice, under a plain key and under a Json key, and both hold the
        // same JsonUtils.toJson output. The tasteGroupListJson and makingMethodGroupListJson fields are
        // never used for these keys.
        req.put("tasteGroupList", JsonUtils.toJson(tasteGroupList));
        req.put("tasteGroupListJson", JsonUtils.toJson(tasteGroupList));
        req.put("makingMethodGroupList", JsonUtils.toJson(makingMethodGroupList));
        req.put("makingMethodGroupListJson", JsonUtils.toJson(makingMethodGroupList));
        return req;
    }

    /**
     * Puts a smaller set of keys than getUpdateReq. It leaves out foodID, itemID, actionTime and
     * top-level price keys such as price, vipPrice and specialPrice, so those reach the server
     * only through whatever unitsString holds. Like the update map, it builds a new HashMap on
     * each call.
     */
    public HashMap<String, String> getAddReq() {
        HashMap<String, String> req = new HashMap<>();

        // 1.基本信息
        req.put("groupID", groupID);
        req.put("shopID", shopID);
        req.put("isSetFood", isSetFood);
        req.put("isTempFood", isTempFood);
        req.put("isTempSetFood", isTempSetFood);
        req.put("isNew", isNew);
        req.put("isSpecialty", isSpecialty);
        req.put("isRecommend", isRecommend);
        req.put("isOpen", isOpen);
        req.put("isDiscount", isDiscount);
        req.put("isAutoAdd", String.valueOf(isAutoAdd));
        req.put("IsNeedConfirmFoodNumber", String.valueOf(IsNeedConfirmFoodNumber));
        req.put("batchingIsFoodNumberRate", String.valueOf(batchingIsFoodNumberRate));
        req.put("isSingleSale", String.valueOf(isSingleSale));
        req.put("incrementUnit", incrementUnit);
        req.put("mon", String.valueOf(mon));
        req.put("tues", String.valueOf(tues));
        req.put("wed", String.valueOf(wed));
        req.put("thur", String.valueOf(thur));
        req.put("fri", String.valueOf(fri));
        req.put("sat", String.valueOf(sat));
        req.put("sun", String.valueOf(sun));
        req.put("detailSplit", detailSplit);
        req.put("bookID", String.valueOf(bookID));
        req.put("foodCategoryKey", foodCategoryKey);
        req.put("foodOnlineCategoryKey", foodOnlineCategoryKey);
        req.put("foodCode", foodCode);
        req.put("foodName", foodName);
        req.put("foodCategoryID", String.valueOf(foodCategoryID));
        req.put("foodOnlineCategoryID", String.valueOf(foodOnlineCategoryID));
        req.put("foodOnlineName", foodOnlineName);
        req.put("departmentKey1", departmentKey1);
        req.put("foodSubjectKey", foodSubjectKey);
        req.put("imgePath", imgePath);
        // As in the update map, the "units" value is the prebuilt unitsString, not the units list.
        req.put("units", unitsString);
        req.put("takeawayTag", takeawayTag);
        req.put("takeoutPackagingFee", takeoutPackagingFee);
        req.put("departmentKey2", departmentKey2);
        req.put("departmentKey3", departmentKey3);
        req.put("departmentKey4", departmentKey4);
        req.put("departmentKey5", departmentKey5);
        req.put("taxRate", taxRate);
        req.put("salesCommission", salesCommission);
        req.put("minOrderCount", minOrderCount);
        req.put("batchingFoodTagID", batchingFoodTagID);

        // 2.菜品属性，加料配置
        req.put("supportFood", supportFood);
        req.put("hotTag", hotTag);
        req.put("popularity", popularity);
        req.put("tagIDs", tagIDs);
        req.put("tasteIsRequired", tasteIsRequired);
        req.put("tasteIsMultiple", tasteIsMultiple);
        req.put("makingMethodIsRequired", makingMethodIsRequired);
        req.put("makingMethodIsMultiple", makingMethodIsMultiple);
        req.put("salDayType", String.valueOf(salDayType));
        req.put("setFoodDetailJson", setFoodDetailJson);
        req.put("foodCategoryName", foodCategoryName);
        req.put("isCanRefund", String.valueOf(isCanRefund));
        req.put("isActive", isActive);
        // Same double encoding as the update map: each list is serialized twice, under a plain key
        // and under its Json key.
        req.put("tasteGroupList", JsonUtils.toJson(tasteGroupList));
        req.put("tasteGroupListJson", JsonUtils.toJson(tasteGroupList));
        req.put("makingMethodGroupList", JsonUtils.toJson(makingMethodGroupList));
        req.put("makingMethodGroupListJson", JsonUtils.toJson(makingMethodGroupList));
        return req;
    }

    /**
     * One unit row of a food item. Every price is kept as a string. It implements Parcelable so it
     * can be passed between Android components, and equals and hashCode depend only on id.
     */
    @Setter
    @Getter
    public static class UnitsBean implements Parcelable {
        /**
         * Jackson ignores id in both directions, so a bean read from JSON keeps id as "" and, by
         * the equals rule, equals only itself. A Parcel still carries id both ways.
         */
        @JsonIgnore
        private String id = "";// string	规格ID
        private String prePrice = "";// string	计帐默认价格
        private String foodID = "";// string	菜品FoodID
        private String specialPrice5 = "";// string	菜品规格特殊价格5
        private String itemID = "";// string	菜品规格ID
        private String specialPrice4 = "";// string	菜品规格特殊价格4
        private String unit = "";// string	菜品规格单位
        private String specialPrice6 = "";// string	菜品规格特殊价格6
        private String specialPrice = "";// string	堂食默认价
        private String price = "";// string	原价
        private String specialPrice3 = "";// string	菜品规格特殊价格3
        private String specialPrice2 = "";// string	堂食默认价2
        private String vipPrice = "";// string	会员价
        private String foodEstimateCost = "";// string	成本价
        private String foodCode = "";// string	菜品规格唯一码
        private String unitNote = "";// string	规格备注

        /**
         * Kept out of JSON but written to and read from a Parcel as a single byte.
         */
        @JsonIgnore
        private boolean isDelete;

        /**
         * A boolean despite the 0/1 note; in a Parcel it travels as byte 1 for true and 0 for
         * false.
         */
        @JsonIgnore
        private boolean isSetFood;// 0 普通菜 1套餐

        private String wdPrice = "";// string	微店价
        private String onlineTsPrice = "";// string	堂食价
        private String onlineWmPrice = "";// string	外卖价
        private String onlineZtPrice = "";// string	自提价
        private String rowKey = "";
        private String actionType = "";// string	ActionType

        /**
         * Once the Parcel constructor exists, Java adds no default constructor, so this explicit
         * no-arg one is what lets a bean be built with new UnitsBean() and by Jackson.
         */
        public UnitsBean() {
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == null) {
                return false;
            } else {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof UnitsBean) || TextUtils.isEmpty(id)) {
                    // Beans of another type never compare equal, and a bean with no id yet
                    // equals only itself.
                    return false;
                } else {
                    // Equality is decided by id alone. Two beans with the same id are therefore
                    // equal even when their prices or units differ.
                    return TextUtils.equals(id, ((UnitsBean) obj).id);
                }
            }
        }

        /**
         * Derived only from id, so any two beans that equals treats as equal get the same hash.
         * Beans with an empty id all hash like the string "UnitsBean", which is allowed because
         * they never equal each other. Changing id through its setter while the bean sits in a
         * HashSet or HashMap leaves it under the old hash.
         */
        @Override
        public int hashCode() {
            String tag = "UnitsBean" + id;
            return tag.hashCode();
        }

        /**
         * Returns one unit's fields as "name+Index=value&" pairs. Values are appended as stored,
         * and every pair ends in '&', including the last. For Index 2 it starts
         * "prePrice2=...&foodID2=...&specialPrice5_2=...". The underscore in the specialPrice keys
         * keeps them apart: without it, specialPrice at index 21 and specialPrice2 at index 1
         * would both read "specialPrice21". id, the two flags, the wd and online prices, rowKey
         * and actionType are not included.
         */
        public String toFormString(int Index) {
            String Str = "";
            Str += "prePrice" + Index + "=" + prePrice + "&";
            Str += "foodID" + Index + "=" + foodID + "&";
            Str += "specialPrice5_" + Index + "=" + specialPrice5 + "&";
            Str += "itemID" + Index + "=" + itemID + "&";
            Str += "specialPrice4_" + Index + "=" + specialPrice4 + "&";
            Str += "unit" + Index + "=" + unit + "&";
            Str += "specialPrice6_" + Index + "=" + specialPrice6 + "&";
            Str += "specialPrice_" + Index + "=" + specialPrice + "&";
            Str += "price" + Index + "=" + price + "&";
            Str += "specialPrice3_" + Index + "=" + specialPrice3 + "&";
            Str += "specialPrice2_" + Index + "=" + specialPrice2 + "&";
            Str += "vipPrice" + Index + "=" + vipPrice + "&";
            Str += "foodEstimateCost" + Index + "=" + foodEstimateCost + "&";
            Str += "foodCode" + Index + "=" + foodCode + "&";
            Str += "unitNote" + Index + "=" + unitNote + "&";
            return Str;
        }


        /**
         * Reads the 24 values in the exact order writeToParcel writes them: 16 strings, two flag
         * bytes, then six more strings. Adding, removing or moving a field in one method without
         * the same change in the other shifts every later read.
         */
        protected UnitsBean(Parcel in) {
            id = in.readString();
            prePrice = in.readString();
            foodID = in.readString();
            specialPrice5 = in.readString();
            itemID = in.readString();
            specialPrice4 = in.readString();
            unit = in.readString();
            specialPrice6 = in.readString();
            specialPrice = in.readString();
            price = in.readString();
            specialPrice3 = in.readString();
            specialPrice2 = in.readString();
            vipPrice = in.readString();
            foodEstimateCost = in.readString();
            foodCode = in.readString();
            unitNote = in.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            isDelete = in.readByte() != 0;
            isSetFood = in.readByte() != 0;
            wdPrice = in.readString();
            onlineTsPrice = in.readString();
            onlineWmPrice = in.readString();
            onlineZtPrice = in.readString();
            rowKey = in.readString();
            actionType = in.readString();
        }

        /**
         * Returns 0 because the bean carries only strings and bytes, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is the wire format that the Parcel constructor reads back. id is written
         * first even though JSON ignores it, so it survives being passed between components.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(prePrice);
            dest.writeString(foodID);
            dest.writeString(specialPrice5);
            dest.writeString(itemID);
            dest.writeString(specialPrice4);
            dest.writeString(unit);
            dest.writeString(specialPrice6);
            dest.writeString(specialPrice);
            dest.writeString(price);
            dest.writeString(specialPrice3);
            dest.writeString(specialPrice2);
            dest.writeString(vipPrice);
            dest.writeString(foodEstimateCost);
            dest.writeString(foodCode);
            dest.writeString(unitNote);
            dest.writeByte((byte) (isDelete ? 1 : 0));
            dest.writeByte((byte) (isSetFood ? 1 : 0));
            dest.writeString(wdPrice);
            dest.writeString(onlineTsPrice);
            dest.writeString(onlineWmPrice);
            dest.writeString(onlineZtPrice);
            dest.writeString(rowKey);
            dest.writeString(actionType);
        }

        /**
         * Android uses this static field to rebuild beans from a Parcel and to make typed arrays;
         * it must stay public static final with the name CREATOR.
         */
        public static final Creator<UnitsBean> CREATOR = new Creator<UnitsBean>() {
            @Override
            public UnitsBean createFromParcel(Parcel in) {
                return new UnitsBean(in);
            }

            @Override
            public UnitsBean[] newArray(int size) {
                return new UnitsBean[size];
            }
        };
    }


    /**
     * As with every flag helper below, TextUtils.equals matches only the exact string "1", so
     * null, "", "0", "true" and " 1" all give false.
     */
    public static boolean isFoodIsActive(String isActive) {
        return TextUtils.equals("1", isActive);
    }

    /**
     * 是否为套餐商品
     */
    public static boolean isSetFood(String isSetFood) {
        // Exact match on "1", so isSetFood("1") is true and isSetFood("01") is false.
        return TextUtils.equals("1", isSetFood);
    }

    /**
     * 是否为中间产品
     */
    public static boolean isTempFood(String isTempFood) {
        // Tests only the string passed in, not this bean's own field, so callers hand it a field
        // value such as getIsTempFood().
        return TextUtils.equals("1", isTempFood);
    }

    /**
     * 是否为新品
     */
    public static boolean isNew(String isNew) {
        // Same exact "1" test; a null argument gives false rather than throwing.
        return TextUtils.equals("1", isNew);
    }

    /**
     * 是否为特产
     */
    public static boolean isSpecialty(String isSpecialty) {
        return TextUtils.equals("1", isSpecialty);
    }

    /**
     * 是否推荐
     */
    public static boolean isRecommend(String isRecommend) {
        return TextUtils.equals("1", isRecommend);
    }

    /**
     * 是否特价
     */
    public static boolean isDiscount(String isDiscount) {
        // Same exact "1" test as the other flags.
        return TextUtils.equals("1", isDiscount);
    }

    /**
     * 是否在售
     */
    public static boolean isOpen(String isOpen) {
        // Same exact "1" test; "0", "" and null all mean false here.
        return TextUtils.equals("1", isOpen);
    }

    /**
     * 单位数量计算
     */
    public static boolean isIncrementUnit(String incrementUnit) {
        // Compares text, not numbers: "0.1" gives true, while "0.10", ".1" and "1" give false.
        return TextUtils.equals("0.1", incrementUnit);
    }

    /**
     * 是否明档商品
     */
    public static boolean isDetailSplit(String detailSplit) {
        // Tests detailSplit against "1" with the same exact-text rule as the other flags.
        return TextUtils.equals("1", detailSplit);
    }

}
