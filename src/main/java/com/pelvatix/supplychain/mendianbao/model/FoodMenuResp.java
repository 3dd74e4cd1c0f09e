/*
 * Holds one menu dish record as a flat set of fields: nearly every value, including prices, flags,
 * counts, weekday switches and embedded JSON, is a String, with classSortIndex the only int and
 * isChecked the only boolean. Instances move between Android components through Parcelable:
 * writeToParcel writes each field in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same sequence. The two sequences share no field
 * names, so they must stay in exact lockstep. Jackson's JsonProperty binds one field to an
 * explicit JSON key. Every getter and setter reads or assigns without checks or conversions.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Implements Parcelable so an instance can travel inside an Intent extra or a Bundle. No rules
 * link one field to another: any String may be null, no setter validates or normalises its input,
 * and equals and hashCode are not overridden, so two instances with identical contents still
 * compare as different objects.
 */
public class FoodMenuResp implements Parcelable {
    /**
     * Every String field starts as null after the no-argument constructor and stays null until a
     * setter or the Parcel constructor assigns it. Parcel's writeString and readString carry null
     * through a round trip, so code reading any of these values must allow for null as well as
     * empty text.
     */
    private String actionTime;//操作时间
    private String actualClickAmount;//真实点击数
    private String adsID;//活动ID
    private String assistUnit;//辅单位
    private String batchingFoodCategoryID;//配菜分类
    private String batchingFoodTagID;//配菜标签
    /**
     * Kept as opaque text and parcelled in its declared slot; this class never reads or interprets
     * the value itself.
     */
    private String batchingIsFoodNumberRate;
    private String bookID;//账本ID
    private String brandID;//品牌ID
    private String classDescription;//分类描述
    private String classIsAction;//是否活动分类
    /**
     * The only int field, so it defaults to 0 rather than null, and an unset index cannot be told
     * apart from a real 0. It is parcelled with writeInt and readInt at the thirteenth slot;
     * changing its type means changing both parcel methods at that exact position.
     */
    private int classSortIndex;//分类显示顺序
    private String clickAlertMess;//点菜提示
    private String createTime;//创建时间
    /**
     * The five numbered keys and departmentKeyLst are independent Strings. Nothing here keeps the
     * list in step with the numbered keys, so setting one leaves the others unchanged.
     */
    private String departmentKey1;//打印机键1
    private String departmentKey2;//打印机键2
    private String departmentKey3;//同上
    private String departmentKey4;//同上
    private String departmentKey5;//同上
    private String departmentKeyLst;//打印机键List
    private String detailSplit;//单品拆分指引
    private String enUnit;//英文单位
    private String foodAliasName;//菜品别名
    private String foodCategoryGroupName;
    private String foodCategoryID;//菜品分类ID
    private String foodCategoryKey;//菜品分类键
    private String foodCategoryMnemonicCode;//菜品分类助记码
    private String foodCategoryName;//菜品分类名
    /**
     * Identifiers such as foodCode, foodID and foodKey are plain Strings with no uniqueness or
     * format check. Because equals is not overridden, collections will not treat two records with
     * the same foodID as duplicates.
     */
    private String foodCode;
    private String foodDescription;//菜品描述
    private String foodEstimateCost;//估算成本
    private String foodID;
    /**
     * This flag and the is* fields below are Strings, not booleans, so their meaning depends on
     * the text that callers compare against; the class never converts them to true or false.
     */
    private String foodIsActive;//菜品有效状态:禁用/启用
    private String foodKey;//菜品键
    private String foodMnemonicCode;//菜品助记码
    private String foodName;//菜品名
    private String foodOnlineCategoryID;//菜品在线点菜类ID
    private String foodOnlineCategoryKey;//菜品在线点菜键
    private String foodOnlineName;//菜品在线点菜名
    private String foodPFCategoryID;//FOODPF分类ID
    /**
     * Unlike classSortIndex, this ordering value is a String. Comparing it as text ranks "10"
     * before "9" because '1' sorts before '9', so numeric ordering needs parsing first, with null
     * and empty values handled.
     */
    private String foodSortIndex;//顺序
    private String foodSubjectKey;//菜品科目键
    /**
     * Each weekday has its own String field: mon, tues, wed, thur, fri, sat and sun. They are
     * declared and parcelled alphabetically rather than in week order, so they are scattered
     * through the parcel sequence instead of sitting together.
     */
    private String fri;//有效周
    private String groupID;//集团ID
    private String hotTag;//热门标签
    private String imageHWP;//图与高宽比
    /**
     * The field and its accessors keep this exact spelling, so bean-style tooling such as Jackson
     * derives the property name imgePath from getImgePath and setImgePath. Renaming only the field
     * or only the accessors would break that match.
     */
    private String imgePath;//图片路径
    private String incrementUnit;//增量单位
    /**
     * Click counts such as this one and recentClickAmount are held as text, so any sum or
     * comparison needs parsing by the caller. Null must also be handled, because nothing assigns a
     * default.
     */
    private String initClickAmount;//初始点击数
    /**
     * The is* fields use String accessors named getIsX and setIsX, not a boolean isX getter. Bean
     * tooling therefore sees each one as a String property named isX, for example isAutoAdd from
     * getIsAutoAdd.
     */
    private String isAutoAdd;//是否自动加菜
    private String isCanRefund;//是否可退菜
    private String isComments;//是否可评价
    private String isDiscount;//是否折扣
    private String isHasImage;//是否有图片
    private String isImported;//是否已导入
    private String isNew;//是否新品
    private String isOpen;//是否时价
    private String isRecommend;//是否推荐
    private String isSetFood;//是否套菜
    private String isShowInEBook;//是否在电子账单中展示
    private String isSingleSale;//是否单品销售
    private String isSpecialty;//是否特色
    private String isTempFood;//是否临时菜
    private String isTempSetFood;//是否临时套菜
    private String itemID;//相关项编号
    private String makingMethodIsMultiple;
    private String makingMethodIsRequired;
    /**
     * The name suggests a list, but the value is a single String. The class neither splits nor
     * parses it, and tasteList beside it is handled the same way.
     */
    private String makingMethodList;
    private String material_2DHWP;
    private String material_2DUrl;
    private String material_3DHWP;
    private String material_3DUrl;
    /**
     * A count stored as text. A value such as "2" has to be parsed before any comparison with a
     * quantity, and an absent value arrives as null, not 0.
     */
    private String minOrderCount;
    private String mon;
    private String onlineTsPrice;
    private String onlineWmPrice;
    private String onlineZtPrice;
    /**
     * Refers to another record only by its string id. The class holds no object reference, so
     * finding the parent means a lookup by whoever holds the id.
     */
    private String parentFoodID;
    private String popularity;
    private String prePrice;//前台价
    /**
     * Prices here, including price, prePrice, vipPrice, wdPrice, the online prices and the six
     * special prices, are Strings. Comparing "12.5" with "9" as text ranks "12.5" lower because
     * '1' sorts before '9', so prices must be parsed to numbers before any arithmetic or ordering.
     */
    private String price;
    private String printSortIndex;
    private String recentClickAmount;
    private String rulePriorityLevel;
    private String salBeginDay;
    private String salDayType;
    private String salEndDay;
    /**
     * Raw JSON carried as a String. The class neither validates nor parses it, so malformed
     * content passes through setters and parcels unchanged and only fails where a caller decodes
     * it.
     */
    private String salTimeJson;
    private String salTimeType;
    private String salesCommission;
    private String sat;
    /**
     * Like salTimeJson, this is raw text. The neighbouring setFoodDetailLst is a separate String
     * that this class never derives from it or checks against it.
     */
    private String setFoodDetailJson;
    private String setFoodDetailLst;
    private String setPerson;
    private String settlementPrice;
    private String settlementProportion;
    /**
     * Ownership ids such as shopID, groupID, brandID and bookID are independent Strings; the class
     * enforces no hierarchy or consistency between them.
     */
    private String shopID;
    private String sourceCreate;
    private String sourceFoodCategoryID;
    private String sourceFoodID;
    private String sourceFoodUnitID;
    /**
     * The six promotional prices are separate fields with no precedence or fallback logic here, so
     * choosing which one applies is left entirely to callers.
     */
    private String specialPrice;//促销价1
    private String specialPrice2;//促销价2
    private String specialPrice3;//促销价3
    private String specialPrice4;//促销价4
    private String specialPrice5;//促销价5
    private String specialPrice6;//促销价6
    private String starLevel;
    private String sun;
    private String supportFood;
    /**
     * A single String despite the plural name; this class never splits it into separate ids.
     */
    private String tagIDs;//标签ID
    private String takeawayTag;//外卖标签
    private String takeoutPackagingFee;
    private String tasteIsMultiple;
    private String tasteIsRequired;
    private String tasteList;
    private String taxRate;//税率
    private String thur;//有效周
    private String tues;//有效周
    private String unit;//单位
    private String vipPrice;//会员价
    private String wdPrice;//微订价
    private String wed;//有效周
    private String workingLunchTag;
    /**
     * The only boolean, false by default. It travels in the parcel as one byte in the last slot.
     * Within this class, only setChecked and the Parcel constructor assign it.
     */
    private boolean isChecked;

    /**
     * Leaves every String null, classSortIndex at 0 and isChecked false. Jackson's default
     * deserialization needs a no-argument constructor like this one to create the object before it
     * calls the setters.
     */
    public FoodMenuResp() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading strictly in write
     * order: IsNeedConfirmFoodNumber first, then the fields in declaration order, with
     * classSortIndex as an int and isChecked as a trailing byte. A parcel stores no field names,
     * so adding, removing or reordering one read without the same change in writeToParcel shifts
     * every later value into the wrong field. For example, a skipped read would put
     * actualClickAmount's text into actionTime.
     */
    protected FoodMenuResp(Parcel in) {
        // Read first because writeToParcel writes it first, even though the field is declared
        // further down. Its slot comes from the write order, not from where the field sits in the
        // class.
        IsNeedConfirmFoodNumber = in.readString();
        actionTime = in.readString();
        actualClickAmount = in.readString();
        adsID = in.readString();
        assistUnit = in.readString();
        batchingFoodCategoryID = in.readString();
        batchingFoodTagID = in.readString();
        batchingIsFoodNumberRate = in.readString();
        bookID = in.readString();
        brandID = in.readString();
        classDescription = in.readString();
        classIsAction = in.readString();
        // Must be readInt to match the writeInt at the same position. A string read here would
        // misinterpret the int's bytes and misalign every field after it.
        classSortIndex = in.readInt();
        clickAlertMess = in.readString();
        createTime = in.readString();
        departmentKey1 = in.readString();
        departmentKey2 = in.readString();
        departmentKey3 = in.readString();
        departmentKey4 = in.readString();
        departmentKey5 = in.readString();
        departmentKeyLst = in.readString();
        detailSplit = in.readString();
        enUnit = in.readString();
        foodAliasName = in.readString();
        foodCategoryGroupName = in.readString();
        foodCategoryID = in.readString();
        foodCategoryKey = in.readString();
        foodCategoryMnemonicCode = in.readString();
        foodCategoryName = in.readString();
        foodCode = in.readString();
        foodDescription = in.readString();
        foodEstimateCost = in.readString();
        foodID = in.readString();
        foodIsActive = in.readString();
        foodKey = in.readString();
        foodMnemonicCode = in.readString();
        foodName = in.readString();
        foodOnlineCategoryID = in.readString();
        foodOnlineCategoryKey = in.readString();
        foodOnlineName = in.readString();
        foodPFCategoryID = in.readString();
        foodSortIndex = in.readString();
        foodSubjectKey = in.readString();
        fri = in.readString();
        groupID = in.readString();
        hotTag = in.readString();
        imageHWP = in.readString();
        imgePath = in.readString();
        incrementUnit = in.readString();
        initClickAmount = in.readString();
        isAutoAdd = in.readString();
        isCanRefund = in.readString();
        isComments = in.readString();
        isDiscount = in.readString();
        isHasImage = in.readString();
        isImported = in.readString();
        isNew = in.readString();
        isOpen = in.readString();
        isRecommend = in.readString();
        isSetFood = in.readString();
        isShowInEBook = in.readString();
        isSingleSale = in.readString();
        isSpecialty = in.readString();
        isTempFood = in.readString();
        isTempSetFood = in.readString();
        itemID = in.readString();
        makingMethodIsMultiple = in.readString();
        makingMethodIsRequired = in.readString();
        makingMethodList = in.readString();
        material_2DHWP = in.readString();
        material_2DUrl = in.readString();
        material_3DHWP = in.readString();
        material_3DUrl = in.readString();
        minOrderCount = in.readString();
        mon = in.readString();
        onlineTsPrice = in.readString();
        onlineWmPrice = in.readString();
        onlineZtPrice = in.readString();
        parentFoodID = in.readString();
        popularity = in.readString();
        prePrice = in.readString();
        price = in.readString();
        printSortIndex = in.readString();
        recentClickAmount = in.readString();
        rulePriorityLevel = in.readString();
        salBeginDay = in.readString();
        salDayType = in.readString();
        salEndDay = in.readString();
        salTimeJson = in.readString();
        salTimeType = in.readString();
        salesCommission = in.readString();
        sat = in.readString();
        setFoodDetailJson = in.readString();
        setFoodDetailLst = in.readString();
        setPerson = in.readString();
        settlementPrice = in.readString();
        settlementProportion = in.readString();
        shopID = in.readString();
        sourceCreate = in.readString();
        sourceFoodCategoryID = in.readString();
        sourceFoodID = in.readString();
        sourceFoodUnitID = in.readString();
        specialPrice = in.readString();
        specialPrice2 = in.readString();
        specialPrice3 = in.readString();
        specialPrice4 = in.readString();
        specialPrice5 = in.readString();
        specialPrice6 = in.readString();
        starLevel = in.readString();
        sun = in.readString();
        supportFood = in.readString();
        tagIDs = in.readString();
        takeawayTag = in.readString();
        takeoutPackagingFee = in.readString();
        tasteIsMultiple = in.readString();
        tasteIsRequired = in.readString();
        tasteList = in.readString();
        taxRate = in.readString();
        thur = in.readString();
        tues = in.readString();
        unit = in.readString();
        vipPrice = in.readString();
        wdPrice = in.readString();
        wed = in.readString();
        workingLunchTag = in.readString();
        // Decodes the byte written last. true was written as 1, and 1 != 0 gives true; false was
        // written as 0 and gives false. Any non-zero byte also reads as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract requires a public static field with exactly this name to
     * recreate the type from a parcel, for example when reading it from an Intent extra. Renaming
     * or removing it breaks unparcelling.
     */
    public static final Creator<FoodMenuResp> CREATOR = new Creator<FoodMenuResp>() {
        @Override
        public FoodMenuResp createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order defined there decides what
            // comes back.
            return new FoodMenuResp(in);
        }

        @Override
        public FoodMenuResp[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null, for the caller
            // to fill. For example, size 3 gives three null slots.
            return new FoodMenuResp[size];
        }
    };

    /**
     * Returns the Jackson-bound field as stored; null if it was never set or was null when
     * parcelled.
     */
    public String getIsNeedConfirmFoodNumber() {
        return IsNeedConfirmFoodNumber;
    }

    public void setIsNeedConfirmFoodNumber(String isNeedConfirmFoodNumber) {
        IsNeedConfirmFoodNumber = isNeedConfirmFoodNumber;
    }

    /**
     * JsonProperty fixes the JSON key to "IsNeedConfirmFoodNumber" with a leading capital,
     * matching the field name exactly, whereas default bean naming of the getter would start with
     * a lower-case i. The field has no initializer, so declaring it after the constructors does
     * not affect the Parcel constructor that assigns it.
     */
    @JsonProperty("IsNeedConfirmFoodNumber")
 	private String IsNeedConfirmFoodNumber ;

    /**
     * Under JavaBeans naming, this boolean getter and setChecked describe a property called
     * checked, not isChecked. Any tool that maps properties by bean name sees it under that name.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getActualClickAmount() {
        return actualClickAmount;
    }

    public void setActualClickAmount(String actualClickAmount) {
        this.actualClickAmount = actualClickAmount;
    }

    public String getAdsID() {
        return adsID;
    }

    public void setAdsID(String adsID) {
        this.adsID = adsID;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public String getBatchingFoodCategoryID() {
        return batchingFoodCategoryID;
    }

    public void setBatchingFoodCategoryID(String batchingFoodCategoryID) {
        this.batchingFoodCategoryID = batchingFoodCategoryID;
    }

    public String getBatchingFoodTagID() {
        return batchingFoodTagID;
    }

    public void setBatchingFoodTagID(String batchingFoodTagID) {
        this.batchingFoodTagID = batchingFoodTagID;
    }

    public String getBatchingIsFoodNumberRate() {
        return batchingIsFoodNumberRate;
    }

    public void setBatchingIsFoodNumberRate(String batchingIsFoodNumberRate) {
        this.batchingIsFoodNumberRate = batchingIsFoodNumberRate;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getClassDescription() {
        return classDescription;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }

    public String getClassIsAction() {
        return classIsAction;
    }

    public void setClassIsAction(String classIsAction) {
        this.classIsAction = classIsAction;
    }

    /**
     * Returns 0 for an instance never given a sort index, since int fields default to 0; that is
     * also what a parcel round trip preserves for such an instance.
     */
    public int getClassSortIndex() {
        return classSortIndex;
    }

    public void setClassSortIndex(int classSortIndex) {
        this.classSortIndex = classSortIndex;
    }

    public String getClickAlertMess() {
        return clickAlertMess;
    }

    public void setClickAlertMess(String clickAlertMess) {
        this.clickAlertMess = clickAlertMess;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartmentKey1() {
        return departmentKey1;
    }

    public void setDepartmentKey1(String departmentKey1) {
        this.departmentKey1 = departmentKey1;
    }

    public String getDepartmentKey2() {
        return departmentKey2;
    }

    public void setDepartmentKey2(String departmentKey2) {
        this.departmentKey2 = departmentKey2;
    }

    public String getDepartmentKey3() {
        return departmentKey3;
    }

    public void setDepartmentKey3(String departmentKey3) {
        this.departmentKey3 = departmentKey3;
    }

    public String getDepartmentKey4() {
        return departmentKey4;
    }

    public void setDepartmentKey4(String departmentKey4) {
        this.departmentKey4 = departmentKey4;
    }

    public String getDepartmentKey5() {
        return departmentKey5;
    }

    public void setDepartmentKey5(String departmentKey5) {
        this.departmentKey5 = departmentKey5;
    }

    public String getDepartmentKeyLst() {
        return departmentKeyLst;
    }

    public void setDepartmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public String getDetailSplit() {
        return detailSplit;
    }

    public void setDetailSplit(String detailSplit) {
        this.detailSplit = detailSplit;
    }

    public String getEnUnit() {
        return enUnit;
    }

    public void setEnUnit(String enUnit) {
        this.enUnit = enUnit;
    }

    public String getFoodAliasName() {
        return foodAliasName;
    }

    public void setFoodAliasName(String foodAliasName) {
        this.foodAliasName = foodAliasName;
    }

    public String getFoodCategoryGroupName() {
        return foodCategoryGroupName;
    }

    public void setFoodCategoryGroupName(String foodCategoryGroupName) {
        this.foodCategoryGroupName = foodCategoryGroupName;
    }

    public String getFoodCategoryID() {
        return foodCategoryID;
    }

    public void setFoodCategoryID(String foodCategoryID) {
        this.foodCategoryID = foodCategoryID;
    }

    public String getFoodCategoryKey() {
        return foodCategoryKey;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    public String getFoodCategoryMnemonicCode() {
        return foodCategoryMnemonicCode;
    }

    public void setFoodCategoryMnemonicCode(String foodCategoryMnemonicCode) {
        this.foodCategoryMnemonicCode = foodCategoryMnemonicCode;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public String getFoodDescription() {
        return foodDescription;
    }

    public void setFoodDescription(String foodDescription) {
        this.foodDescription = foodDescription;
    }

    public String getFoodEstimateCost() {
        return foodEstimateCost;
    }

    public void setFoodEstimateCost(String foodEstimateCost) {
        this.foodEstimateCost = foodEstimateCost;
    }

    public String getFoodID() {
        return foodID;
    }

    public void setFoodID(String foodID) {
        this.foodID = foodID;
    }

    public String getFoodIsActive() {
        return foodIsActive;
    }

    public void setFoodIsActive(String foodIsActive) {
        this.foodIsActive = foodIsActive;
    }

    public String getFoodKey() {
        return foodKey;
    }

    public void setFoodKey(String foodKey) {
        this.foodKey = foodKey;
    }

    public String getFoodMnemonicCode() {
        return foodMnemonicCode;
    }

    public void setFoodMnemonicCode(String foodMnemonicCode) {
        this.foodMnemonicCode = foodMnemonicCode;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodOnlineCategoryID() {
        return foodOnlineCategoryID;
    }

    public void setFoodOnlineCategoryID(String foodOnlineCategoryID) {
        this.foodOnlineCategoryID = foodOnlineCategoryID;
    }

    public String getFoodOnlineCategoryKey() {
        return foodOnlineCategoryKey;
    }

    public void setFoodOnlineCategoryKey(String foodOnlineCategoryKey) {
        this.foodOnlineCategoryKey = foodOnlineCategoryKey;
    }

    public String getFoodOnlineName() {
        return foodOnlineName;
    }

    public void setFoodOnlineName(String foodOnlineName) {
        this.foodOnlineName = foodOnlineName;
    }

    public String getFoodPFCategoryID() {
        return foodPFCategoryID;
    }

    public void setFoodPFCategoryID(String foodPFCategoryID) {
        this.foodPFCategoryID = foodPFCategoryID;
    }

    public String getFoodSortIndex() {
        return foodSortIndex;
    }

    public void setFoodSortIndex(String foodSortIndex) {
        this.foodSortIndex = foodSortIndex;
    }

    public String getFoodSubjectKey() {
        return foodSubjectKey;
    }

    public void setFoodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    public String getFri() {
        return fri;
    }

    public void setFri(String fri) {
        this.fri = fri;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getHotTag() {
        return hotTag;
    }

    public void setHotTag(String hotTag) {
        this.hotTag = hotTag;
    }

    public String getImageHWP() {
        return imageHWP;
    }

    public void setImageHWP(String imageHWP) {
        this.imageHWP = imageHWP;
    }

    public String getImgePath() {
        return imgePath;
    }

    public void setImgePath(String imgePath) {
        this.imgePath = imgePath;
    }

    public String getIncrementUnit() {
        return incrementUnit;
    }

    public void setIncrementUnit(String incrementUnit) {
        this.incrementUnit = incrementUnit;
    }

    public String getInitClickAmount() {
        return initClickAmount;
    }

    public void setInitClickAmount(String initClickAmount) {
        this.initClickAmount = initClickAmount;
    }

    public String getIsAutoAdd() {
        return isAutoAdd;
    }

    public void setIsAutoAdd(String isAutoAdd) {
        this.isAutoAdd = isAutoAdd;
    }

    public String getIsCanRefund() {
        return isCanRefund;
    }

    public void setIsCanRefund(String isCanRefund) {
        this.isCanRefund = isCanRefund;
    }

    public String getIsComments() {
        return isComments;
    }

    public void setIsComments(String isComments) {
        this.isComments = isComments;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getIsHasImage() {
        return isHasImage;
    }

    public void setIsHasImage(String isHasImage) {
        this.isHasImage = isHasImage;
    }

    public String getIsImported() {
        return isImported;
    }

    public void setIsImported(String isImported) {
        this.isImported = isImported;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsSetFood() {
        return isSetFood;
    }

    public void setIsSetFood(String isSetFood) {
        this.isSetFood = isSetFood;
    }

    public String getIsShowInEBook() {
        return isShowInEBook;
    }

    public void setIsShowInEBook(String isShowInEBook) {
        this.isShowInEBook = isShowInEBook;
    }

    public String getIsSingleSale() {
        return isSingleSale;
    }

    public void setIsSingleSale(String isSingleSale) {
        this.isSingleSale = isSingleSale;
    }

    public String getIsSpecialty() {
        return isSpecialty;
    }

    public void setIsSpecialty(String isSpecialty) {
        this.isSpecialty = isSpecialty;
    }

    public String getIsTempFood() {
        return isTempFood;
    }

    public void setIsTempFood(String isTempFood) {
        this.isTempFood = isTempFood;
    }

    public String getIsTempSetFood() {
        return isTempSetFood;
    }

    public void setIsTempSetFood(String isTempSetFood) {
        this.isTempSetFood = isTempSetFood;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getMakingMethodIsMultiple() {
        return makingMethodIsMultiple;
    }

    public void setMakingMethodIsMultiple(String makingMethodIsMultiple) {
        this.makingMethodIsMultiple = makingMethodIsMultiple;
    }

    public String getMakingMethodIsRequired() {
        return makingMethodIsRequired;
    }

    public void setMakingMethodIsRequired(String makingMethodIsRequired) {
        this.makingMethodIsRequired = makingMethodIsRequired;
    }

    public String getMakingMethodList() {
        return makingMethodList;
    }

    public void setMakingMethodList(String makingMethodList) {
        this.makingMethodList = makingMethodList;
    }

    public String getMaterial_2DHWP() {
        return material_2DHWP;
    }

    public void setMaterial_2DHWP(String material_2DHWP) {
        this.material_2DHWP = material_2DHWP;
    }

    public String getMaterial_2DUrl() {
        return material_2DUrl;
    }

    public void setMaterial_2DUrl(String material_2DUrl) {
        this.material_2DUrl = material_2DUrl;
    }

    public String getMaterial_3DHWP() {
        return material_3DHWP;
    }

    public void setMaterial_3DHWP(String material_3DHWP) {
        this.material_3DHWP = material_3DHWP;
    }

    public String getMaterial_3DUrl() {
        return material_3DUrl;
    }

    public void setMaterial_3DUrl(String material_3DUrl) {
        this.material_3DUrl = material_3DUrl;
    }

    public String getMinOrderCount() {
        return minOrderCount;
    }

    public void setMinOrderCount(String minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    public String getMon() {
        return mon;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public String getOnlineTsPrice() {
        return onlineTsPrice;
    }

    public void setOnlineTsPrice(String onlineTsPrice) {
        this.onlineTsPrice = onlineTsPrice;
    }

    public String getOnlineWmPrice() {
        return onlineWmPrice;
    }

    public void setOnlineWmPrice(String onlineWmPrice) {
        this.onlineWmPrice = onlineWmPrice;
    }

    public String getOnlineZtPrice() {
        return onlineZtPrice;
    }

    public void setOnlineZtPrice(String onlineZtPrice) {
        this.onlineZtPrice = onlineZtPrice;
    }

    public String getParentFoodID() {
        return parentFoodID;
    }

    public void setParentFoodID(String parentFoodID) {
        this.parentFoodID = parentFoodID;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the text exactly as given, with no trimming, number check or null guard. An unusable
     * price therefore only shows up where a caller parses it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrintSortIndex() {
        return printSortIndex;
    }

    public void setPrintSortIndex(String printSortIndex) {
        this.printSortIndex = printSortIndex;
    }

    public String getRecentClickAmount() {
        return recentClickAmount;
    }

    public void setRecentClickAmount(String recentClickAmount) {
        this.recentClickAmount = recentClickAmount;
    }

    public String getRulePriorityLevel() {
        return rulePriorityLevel;
    }

    public void setRulePriorityLevel(String rulePriorityLevel) {
        this.rulePriorityLevel = rulePriorityLevel;
    }

    public String getSalBeginDay() {
        return salBeginDay;
    }

    public void setSalBeginDay(String salBeginDay) {
        this.salBeginDay = salBeginDay;
    }

    public String getSalDayType() {
        return salDayType;
    }

    public void setSalDayType(String salDayType) {
        this.salDayType = salDayType;
    }

    public String getSalEndDay() {
        return salEndDay;
    }

    public void setSalEndDay(String salEndDay) {
        this.salEndDay = salEndDay;
    }

    public String getSalTimeJson() {
        return salTimeJson;
    }

    public void setSalTimeJson(String salTimeJson) {
        this.salTimeJson = salTimeJson;
    }

    public String getSalTimeType() {
        return salTimeType;
    }

    public void setSalTimeType(String salTimeType) {
        this.salTimeType = salTimeType;
    }

    public String getSalesCommission() {
        return salesCommission;
    }

    public void setSalesCommission(String salesCommission) {
        this.salesCommission = salesCommission;
    }

    public String getSat() {
        return sat;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public String getSetFoodDetailJson() {
        return setFoodDetailJson;
    }

    public void setSetFoodDetailJson(String setFoodDetailJson) {
        this.setFoodDetailJson = setFoodDetailJson;
    }

    public String getSetFoodDetailLst() {
        return setFoodDetailLst;
    }

    public void setSetFoodDetailLst(String setFoodDetailLst) {
        this.setFoodDetailLst = setFoodDetailLst;
    }

    public String getSetPerson() {
        return setPerson;
    }

    public void setSetPerson(String setPerson) {
        this.setPerson = setPerson;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getSettlementProportion() {
        return settlementProportion;
    }

    public void setSettlementProportion(String settlementProportion) {
        this.settlementProportion = settlementProportion;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getSourceCreate() {
        return sourceCreate;
    }

    public void setSourceCreate(String sourceCreate) {
        this.sourceCreate = sourceCreate;
    }

    public String getSourceFoodCategoryID() {
        return sourceFoodCategoryID;
    }

    public void setSourceFoodCategoryID(String sourceFoodCategoryID) {
        this.sourceFoodCategoryID = sourceFoodCategoryID;
    }

    public String getSourceFoodID() {
        return sourceFoodID;
    }

    public void setSourceFoodID(String sourceFoodID) {
        this.sourceFoodID = sourceFoodID;
    }

    public String getSourceFoodUnitID() {
        return sourceFoodUnitID;
    }

    public void setSourceFoodUnitID(String sourceFoodUnitID) {
        this.sourceFoodUnitID = sourceFoodUnitID;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getSpecialPrice2() {
        return specialPrice2;
    }

    public void setSpecialPrice2(String specialPrice2) {
        this.specialPrice2 = specialPrice2;
    }

    public String getSpecialPrice3() {
        return specialPrice3;
    }

    public void setSpecialPrice3(String specialPrice3) {
        this.specialPrice3 = specialPrice3;
    }

    public String getSpecialPrice4() {
        return specialPrice4;
    }

    public void setSpecialPrice4(String specialPrice4) {
        this.specialPrice4 = specialPrice4;
    }

    public String getSpecialPrice5() {
        return specialPrice5;
    }

    public void setSpecialPrice5(String specialPrice5) {
        this.specialPrice5 = specialPrice5;
    }

    public String getSpecialPrice6() {
        return specialPrice6;
    }

    public void setSpecialPrice6(String specialPrice6) {
        this.specialPrice6 = specialPrice6;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getSun() {
        return sun;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public String getSupportFood() {
        return supportFood;
    }

    public void setSupportFood(String supportFood) {
        this.supportFood = supportFood;
    }

    public String getTagIDs() {
        return tagIDs;
    }

    public void setTagIDs(String tagIDs) {
        this.tagIDs = tagIDs;
    }

    public String getTakeawayTag() {
        return takeawayTag;
    }

    public void setTakeawayTag(String takeawayTag) {
        this.takeawayTag = takeawayTag;
    }

    public String getTakeoutPackagingFee() {
        return takeoutPackagingFee;
    }

    public void setTakeoutPackagingFee(String takeoutPackagingFee) {
        this.takeoutPackagingFee = takeoutPackagingFee;
    }

    public String getTasteIsMultiple() {
        return tasteIsMultiple;
    }

    public void setTasteIsMultiple(String tasteIsMultiple) {
        this.tasteIsMultiple = tasteIsMultiple;
    }

    public String getTasteIsRequired() {
        return tasteIsRequired;
    }

    public void setTasteIsRequired(String tasteIsRequired) {
        this.tasteIsRequired = tasteIsRequired;
    }

    public String getTasteList() {
        return tasteList;
    }

    public void setTasteList(String tasteList) {
        this.tasteList = tasteList;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getThur() {
        return thur;
    }

    public void setThur(String thur) {
        this.thur = thur;
    }

    public String getTues() {
        return tues;
    }

    public void setTues(String tues) {
        this.tues = tues;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getWdPrice() {
        return wdPrice;
    }

    public void setWdPrice(String wdPrice) {
        this.wdPrice = wdPrice;
    }

    public String getWed() {
        return wed;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public String getWorkingLunchTag() {
        return workingLunchTag;
    }

    public void setWorkingLunchTag(String workingLunchTag) {
        this.workingLunchTag = workingLunchTag;
    }

    /**
     * Returns 0 because no field is a file descriptor; the contents flag would only matter if one
     * were written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout that the Parcel constructor reads back. IsNeedConfirmFoodNumber
     * comes first, then the remaining fields in declaration order, with classSortIndex as an int
     * and isChecked as one final byte. flags is not used, because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot one of the layout. It is consumed by the constructor's first readString, so it must
        // stay first on both sides.
        dest.writeString(IsNeedConfirmFoodNumber);
        dest.writeString(actionTime);
        dest.writeString(actualClickAmount);
        dest.writeString(adsID);
        dest.writeString(assistUnit);
        dest.writeString(batchingFoodCategoryID);
        dest.writeString(batchingFoodTagID);
        dest.writeString(batchingIsFoodNumberRate);
        dest.writeString(bookID);
        dest.writeString(brandID);
        dest.writeString(classDescription);
        dest.writeString(classIsAction);
        // The one int slot, thirteenth counting from IsNeedConfirmFoodNumber as the first,
        // mirrored by readInt at the same point in the constructor.
        dest.writeInt(classSortIndex);
        dest.writeString(clickAlertMess);
        dest.writeString(createTime);
        dest.writeString(departmentKey1);
        dest.writeString(departmentKey2);
        dest.writeString(departmentKey3);
        dest.writeString(departmentKey4);
        dest.writeString(departmentKey5);
        dest.writeString(departmentKeyLst);
        dest.writeString(detailSplit);
        dest.writeString(enUnit);
        dest.writeString(foodAliasName);
        dest.writeString(foodCategoryGroupName);
        dest.writeString(foodCategoryID);
        dest.writeString(foodCategoryKey);
        dest.writeString(foodCategoryMnemonicCode);
        dest.writeString(foodCategoryName);
        dest.writeString(foodCode);
        dest.writeString(foodDescription);
        dest.writeString(foodEstimateCost);
        dest.writeString(foodID);
        dest.writeString(foodIsActive);
        dest.writeString(foodKey);
        dest.writeString(foodMnemonicCode);
        dest.writeString(foodName);
        dest.writeString(foodOnlineCategoryID);
        dest.writeString(foodOnlineCategoryKey);
        dest.writeString(foodOnlineName);
        dest.writeString(foodPFCategoryID);
        dest.writeString(foodSortIndex);
        dest.writeString(foodSubjectKey);
        dest.writeString(fri);
        dest.writeString(groupID);
        dest.writeString(hotTag);
        dest.writeString(imageHWP);
        dest.writeString(imgePath);
        dest.writeString(incrementUnit);
        dest.writeString(initClickAmount);
        dest.writeString(isAutoAdd);
        dest.writeString(isCanRefund);
        dest.writeString(isComments);
        dest.writeString(isDiscount);
        dest.writeString(isHasImage);
        dest.writeString(isImported);
        dest.writeString(isNew);
        dest.writeString(isOpen);
        dest.writeString(isRecommend);
        dest.writeString(isSetFood);
        dest.writeString(isShowInEBook);
        dest.writeString(isSingleSale);
        dest.writeString(isSpecialty);
        dest.writeString(isTempFood);
        dest.writeString(isTempSetFood);
        dest.writeString(itemID);
        dest.writeString(makingMethodIsMultiple);
        dest.writeString(makingMethodIsRequired);
        dest.writeString(makingMethodList);
        dest.writeString(material_2DHWP);
        dest.writeString(material_2DUrl);
        dest.writeString(material_3DHWP);
        dest.writeString(material_3DUrl);
        dest.writeString(minOrderCount);
        dest.writeString(mon);
        dest.writeString(onlineTsPrice);
        dest.writeString(onlineWmPrice);
        dest.writeString(onlineZtPrice);
        dest.writeString(parentFoodID);
        dest.writeString(popularity);
        dest.writeString(prePrice);
        dest.writeString(price);
        dest.writeString(printSortIndex);
        dest.writeString(recentClickAmount);
        dest.writeString(rulePriorityLevel);
        dest.writeString(salBeginDay);
        dest.writeString(salDayType);
        dest.writeString(salEndDay);
        dest.writeString(salTimeJson);
        dest.writeString(salTimeType);
        dest.writeString(salesCommission);
        dest.writeString(sat);
        dest.writeString(setFoodDetailJson);
        dest.writeString(setFoodDetailLst);
        dest.writeString(setPerson);
        dest.writeString(settlementPrice);
        dest.writeString(settlementProportion);
        dest.writeString(shopID);
        dest.writeString(sourceCreate);
        dest.writeString(sourceFoodCategoryID);
        dest.writeString(sourceFoodID);
        dest.writeString(sourceFoodUnitID);
        dest.writeString(specialPrice);
        dest.writeString(specialPrice2);
        dest.writeString(specialPrice3);
        dest.writeString(specialPrice4);
        dest.writeString(specialPrice5);
        dest.writeString(specialPrice6);
        dest.writeString(starLevel);
        dest.writeString(sun);
        dest.writeString(supportFood);
        dest.writeString(tagIDs);
        dest.writeString(takeawayTag);
        dest.writeString(takeoutPackagingFee);
        dest.writeString(tasteIsMultiple);
        dest.writeString(tasteIsRequired);
        dest.writeString(tasteList);
        dest.writeString(taxRate);
        dest.writeString(thur);
        dest.writeString(tues);
        dest.writeString(unit);
        dest.writeString(vipPrice);
        dest.writeString(wdPrice);
        dest.writeString(wed);
        dest.writeString(workingLunchTag);
        // Encodes true as byte 1 and false as byte 0; the constructor decodes it with != 0. This
        // write must stay last because the constructor reads the byte after every other field.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
