/*
 * Describes a goods-level promotion: rule metadata, the goods it applies to, its distribution, and
 * a JSON string of condition tiers. Setting that string parses it into a list of ConditionRule,
 * sorts the list by source quantity, and stamps this rule's id on each tier. Setting the id also
 * restamps any tiers already parsed. So once both are set with a non-null id, the tiers carry that
 * id whichever setter ran first. The parsed list is hidden from Jackson and is only a derived copy
 * of the string, and the Parcel form carries both the raw string and the parsed list.
 */
package com.pelvatix.supplychain.base.bean.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.Collections;
import java.util.List;

public class GoodsPromoRule implements Parcelable{
    private String id;
    private double minNum;
    private String ruleDesc;
    private String ruleName;
    private String ruleType;
    private String status;
    private String subject;
    /**
     * Setting this through setConditionsRule keeps conditRules in step with it; setConditRules on
     * its own leaves this string unchanged.
     */
    private String conditionsRule;
    /**
     * Parsed and sorted tiers derived from conditionsRule; Jackson ignores the field, so it is
     * neither read from nor written to JSON directly.
     */
    @JsonIgnore
    private List<ConditionRule> conditRules;

    private String endTime;
    private String startTime;
    private String goodsImgPath;
    private String goodsDesc;
    private String goodsCode;
    private String goodsName;
    /**
     * Boxed Long, so an absent goods id can stay null.
     */
    private Long goodsID;
    private String goodsMnemonicCode;

    private String actionStaus;
    private String distributionName;
    private Long distributionID;

    public GoodsPromoRule() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Fields are assigned
     * directly here, so setConditionsRule does not run again, and the tier list keeps the order
     * and promotion ids it was written with.
     */
    protected GoodsPromoRule(Parcel in) {
        id = in.readString();
        minNum = in.readDouble();
        ruleDesc = in.readString();
        ruleName = in.readString();
        ruleType = in.readString();
        status = in.readString();
        subject = in.readString();
        conditionsRule = in.readString();
        conditRules = in.createTypedArrayList(ConditionRule.CREATOR);
        endTime = in.readString();
        startTime = in.readString();
        goodsImgPath = in.readString();
        goodsDesc = in.readString();
        goodsCode = in.readString();
        goodsName = in.readString();
        // readValue returns null for a null written by writeValue, so a missing goods id survives
        // the round trip; distributionID below works the same way.
        goodsID = (Long) in.readValue(Long.class.getClassLoader());
        goodsMnemonicCode = in.readString();
        actionStaus = in.readString();
        distributionName = in.readString();
        distributionID = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<GoodsPromoRule> CREATOR = new Creator<GoodsPromoRule>() {
        @Override
        public GoodsPromoRule createFromParcel(Parcel in) {
            return new GoodsPromoRule(in);
        }

        @Override
        public GoodsPromoRule[] newArray(int size) {
            return new GoodsPromoRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionStaus() {
        return actionStaus;
    }

    public List<ConditionRule> getConditRules() {
        return conditRules;
    }

    public String getConditionsRule() {
        return conditionsRule;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public double getMinNum() {
        return minNum;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleType() {
        return ruleType;
    }

    /**
     * Maps the string codes "0" to "3" to fixed display labels, and any other code leaves the
     * label empty. It is hidden from Jackson so the derived label is not emitted as a JSON
     * property.
     */
    @JsonIgnore
    public String getRuleTypeName() {
        String name = "";
        switch (ruleType) {
            case "0":
                name = "品项满赠";
                break;
            case "1":
                name = "品项特价";
                break;
            case "2":
                name = "品项打折";
                break;
            case "3":
                name = "品项满减";
                break;
        }
        return name;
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

    public void setActionStaus(String actionStaus) {
        this.actionStaus = actionStaus;
    }

    /**
     * Replaces the tiers without touching conditionsRule or restamping the id. It is hidden from
     * Jackson so JSON input cannot skip the parsing in setConditionsRule.
     */
    @JsonIgnore
    public void setConditRules(List<ConditionRule> conditRules) {
        this.conditRules = conditRules;
    }

    /**
     * Rebuilds the tier list on every call from the new string. Example: tiers with sourceNum 20,
     * 5 and 10 come out ordered 5, 10, 20, and if the id is already "P1", each tier's promotionID
     * becomes "P1".
     */
    public void setConditionsRule(String conditionsRule) {
        this.conditionsRule = conditionsRule;
        this.conditRules = JsonUtils.parseList(conditionsRule, ConditionRule.class);
        // Sorts ascending with Double.compare; Collections.sort is stable, so tiers with equal
        // sourceNum keep their JSON order.
        Collections.sort(conditRules, (o1, o2) -> Double.compare(o1.getSourceNum(), o2.getSourceNum()));

        // While the id is still null, stamping is left to setId, which restamps the parsed tiers
        // when it runs.
        if (id != null) {
            for (ConditionRule conditionRule : conditRules) {
                conditionRule.setPromotionID(id);
            }
        }
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Restamps any tiers already parsed so they follow the current id, including a null one.
     */
    public void setId(String id) {
        this.id = id;

        if (conditRules != null) {
            for (ConditionRule conditionRule : conditRules) {
                conditionRule.setPromotionID(id);
            }
        }
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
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

    @Override
    public String toString() {
        return "GoodsPromoRule(id="
                + getId()
                + ", minNum="
                + getMinNum()
                + ", ruleDesc="
                + getRuleDesc()
                + ", ruleName="
                + getRuleName()
                + ", ruleType="
                + getRuleType()
                + ", status="
                + getStatus()
                + ", subject="
                + getSubject()
                + ", conditionsRule="
                + getConditionsRule()
                + ", conditRules="
                + getConditRules()
                + ", endTime="
                + getEndTime()
                + ", startTime="
                + getStartTime()
                + ", goodsImgPath="
                + getGoodsImgPath()
                + ", goodsDesc="
                + getGoodsDesc()
                + ", goodsCode="
                + getGoodsCode()
                + ", goodsName="
                + getGoodsName()
                + ", goodsID="
                + getGoodsID()
                + ", goodsMnemonicCode="
                + getGoodsMnemonicCode()
                + ", actionStaus="
                + getActionStaus()
                + ", distributionName="
                + getDistributionName()
                + ", distributionID="
                + getDistributionID()
                + ")";
    }

    /**
     * Order must match the Parcel constructor. Both the raw string and the parsed list are
     * written, so the receiving side needs no JSON parsing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeDouble(minNum);
        dest.writeString(ruleDesc);
        dest.writeString(ruleName);
        dest.writeString(ruleType);
        dest.writeString(status);
        dest.writeString(subject);
        dest.writeString(conditionsRule);
        dest.writeTypedList(conditRules);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeString(goodsImgPath);
        dest.writeString(goodsDesc);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        // Uses writeValue rather than writeLong so a null id can be carried.
        dest.writeValue(goodsID);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(actionStaus);
        dest.writeString(distributionName);
        dest.writeValue(distributionID);
    }
}
