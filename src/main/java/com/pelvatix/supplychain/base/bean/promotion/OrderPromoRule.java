/*
 * Describes an order-level promotion: rule metadata mostly held as strings, an integer rule type,
 * condition tiers from a JSON string, and lists of goods and category ids excluded from it. The
 * condition and exclusion setters each take a JSON string and derive a list. Tiers are parsed and
 * sorted by source quantity, and exclusion entries are reduced to their numeric ids, so those
 * getters return Long lists while their setters accept JSON. Unlike the goods-level rule, tiers
 * are never stamped with this rule's id. The Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.pelvatix.supplychain.base.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderPromoRule implements Parcelable {
    /**
     * minAmount and minNum are held as strings, unlike GoodsPromoRule's double minNum, so any
     * numeric comparison has to parse them first.
     */
    private String minAmount;
    private String actionTime;
    private String actionBy;
    private String subject;
    private String groupID;
    private String minNum;
    private String distributionID;
    private String shopNames;
    private String createby;
    private String actionStaus;
    private String conditionsRule;
    private String createTime;
    private String distributionName;
    /**
     * This is a primitive int, so an unset rule type is 0, and getRuleTypeName then returns the
     * label for code 0.
     */
    private int ruleType;
    private String ruleDesc;
    private String ruleName;
    private String action;
    private String startTime;
    private String id;
    private String endTime;
    private String status;

    /**
     * Holds ids only: the exclusion setters reduce the parsed GoodsCategory and Goods objects to
     * their ids.
     */
    private List<Long> exclusiveGoodsCategoryList;
    private List<Long> exclusiveGoodsList;

    /**
     * Parsed and sorted view of conditionsRule; it is hidden from Jackson, so only the string is
     * read from JSON.
     */
    @JsonIgnore
    private List<ConditionRule> conditRules;

    public OrderPromoRule() {
    }

    /**
     * Reads in the order writeToParcel writes. The tier list is taken as written, so its sort
     * order is kept without parsing conditionsRule again.
     */
    protected OrderPromoRule(Parcel in) {
        minAmount = in.readString();
        actionTime = in.readString();
        actionBy = in.readString();
        subject = in.readString();
        groupID = in.readString();
        minNum = in.readString();
        distributionID = in.readString();
        shopNames = in.readString();
        createby = in.readString();
        actionStaus = in.readString();
        conditionsRule = in.readString();
        createTime = in.readString();
        distributionName = in.readString();
        ruleType = in.readInt();
        ruleDesc = in.readString();
        ruleName = in.readString();
        action = in.readString();
        startTime = in.readString();
        id = in.readString();
        endTime = in.readString();
        status = in.readString();
        // readList fills a list that already exists, so a fresh ArrayList is created before each
        // call; the two exclusion lists are read in the order they were written.
        exclusiveGoodsCategoryList = new ArrayList<>();
        in.readList(exclusiveGoodsCategoryList, Long.class.getClassLoader());
        exclusiveGoodsList = new ArrayList<>();
        in.readList(exclusiveGoodsList, Long.class.getClassLoader());
        conditRules = in.createTypedArrayList(ConditionRule.CREATOR);
    }

    public static final Creator<OrderPromoRule> CREATOR = new Creator<OrderPromoRule>() {
        @Override
        public OrderPromoRule createFromParcel(Parcel in) {
            return new OrderPromoRule(in);
        }

        @Override
        public OrderPromoRule[] newArray(int size) {
            return new OrderPromoRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionStaus() {
        return actionStaus;
    }

    public String getActionTime() {
        return actionTime;
    }

    public List<ConditionRule> getConditRules() {
        return conditRules;
    }

    public String getConditionsRule() {
        return conditionsRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<Long> getExclusiveGoodsCategoryList() {
        return exclusiveGoodsCategoryList;
    }

    public List<Long> getExclusiveGoodsList() {
        return exclusiveGoodsList;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getId() {
        return id;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMinNum() {
        return minNum;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getRuleType() {
        return ruleType;
    }

    /**
     * Maps codes 0, 1 and 2 to fixed display labels, and any other value returns an empty string.
     * It is hidden from Jackson so the label is not written as a property.
     */
    @JsonIgnore
    public String getRuleTypeName() {
        String name = "";
        switch (ruleType) {
            case 0:
                name = "订单满赠";
                break;
            case 1:
                name = "订单满减";
                break;
            case 2:
                name = "订单满折";
                break;
        }
        return name;
    }

    public String getShopNames() {
        return shopNames;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionStaus(String actionStaus) {
        this.actionStaus = actionStaus;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * Sets the tiers directly, leaving conditionsRule unchanged and with no sorting.
     */
    @JsonIgnore
    public void setConditRules(List<ConditionRule> conditRules) {
        this.conditRules = conditRules;
    }

    /**
     * Each call replaces the tier list with a fresh parse of the string; for example, tiers with
     * sourceNum 20, 5 and 10 become 5, 10, 20. Promotion ids inside the tiers stay exactly as
     * parsed.
     */
    public void setConditionsRule(String conditionsRule) {
        this.conditionsRule = conditionsRule;
        this.conditRules = JsonUtils.parseList(conditionsRule, ConditionRule.class);
        Collections.sort(conditRules, (o1, o2) -> Double.compare(o1.getSourceNum(), o2.getSourceNum()));
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Takes a JSON array of categories even though the field holds ids: each parsed GoodsCategory
     * adds only its categoryID. For example, two categories with ids 3 and 8 yield [3, 8], and the
     * list is rebuilt from scratch on each call.
     */
    public void setExclusiveGoodsCategoryList(String exclusiveGoodsCategoryList) {
        List<GoodsCategory> categories = JsonUtils.parseList(exclusiveGoodsCategoryList, GoodsCategory.class);
        this.exclusiveGoodsCategoryList = new ArrayList<>();
        for (GoodsCategory category : categories) {
            this.exclusiveGoodsCategoryList.add(category.getCategoryID());
        }
    }

    /**
     * Goods get the same reduction: each parsed Goods adds its goods id, converted through
     * Long.valueOf, in array order, and the list is rebuilt on each call.
     */
    public void setExclusiveGoodsList(String exclusiveGoodsList) {
        List<Goods> goodsList = JsonUtils.parseList(exclusiveGoodsList, Goods.class);
        this.exclusiveGoodsList = new ArrayList<>();
        for (Goods goods : goodsList) {
            this.exclusiveGoodsList.add(Long.valueOf(goods.getGoodsID()));
        }
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setShopNames(String shopNames) {
        this.shopNames = shopNames;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Order must match the Parcel constructor field for field. writeList pairs with readList for
     * the two Long lists, and writeTypedList pairs with createTypedArrayList for the tiers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(minAmount);
        dest.writeString(actionTime);
        dest.writeString(actionBy);
        dest.writeString(subject);
        dest.writeString(groupID);
        dest.writeString(minNum);
        dest.writeString(distributionID);
        dest.writeString(shopNames);
        dest.writeString(createby);
        dest.writeString(actionStaus);
        dest.writeString(conditionsRule);
        dest.writeString(createTime);
        dest.writeString(distributionName);
        dest.writeInt(ruleType);
        dest.writeString(ruleDesc);
        dest.writeString(ruleName);
        dest.writeString(action);
        dest.writeString(startTime);
        dest.writeString(id);
        dest.writeString(endTime);
        dest.writeString(status);
        dest.writeList(exclusiveGoodsCategoryList);
        dest.writeList(exclusiveGoodsList);
        dest.writeTypedList(conditRules);
    }
}
