/*
 * Request body for committing an evaluation, assembled through the nested Builder, which collects
 * the bill, supplier, feedback, status and option values and passes them to the private
 * constructor in build(). Lombok adds getters, setters, a no-argument constructor, toString,
 * equals and hashCode over every instance field. Options reach the builder in two ways: one at a
 * time through addOptions, or flattened from category beans through setOptionsFromCategoryBeans.
 * Both append to the same builder list.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class EvalCommitRequestBean {

    /**
     * The builder never sets this field, so a built instance leaves it null and only the Lombok
     * setter fills it.
     */
    private List<EvalCategoryBean> evalDetails;
    private Long groupID;
    private String billId;
    private String billType;
    private String supplyId;
    private String supplyName;
    private String supplyType;
    private String feedBack;
    private List<OptionsBean> options;
    private String annex;
    private Integer evalStatus;
    private String demandID;
    private String orgID;
    /**
     * Jackson serializes this field under the name evalId, but the builder never writes it,
     * because setEvalID fills evalID on the line below instead.
     */
    @JsonProperty(value = "evalId")
    private String evalID2;
    private String evalID;
    public static final int NO_COMMENT = 1;
    public static final int HAS_COMMENT = 2;

    /**
     * Takes every field except evalDetails and evalID2, which keep their null defaults, and stores
     * options as the same list object rather than a copy.
     */
    private EvalCommitRequestBean(Long groupID, String billId, String billType,
                                  String supplyId, String supplyName, String supplyType,
                                  String feedBack, List<OptionsBean> options, String annex,
                                  Integer evalStatus, String demandID, String orgID, String evalID) {
        this.groupID = groupID;
        this.billId = billId;
        this.billType = billType;
        this.supplyId = supplyId;
        this.supplyName = supplyName;
        this.supplyType = supplyType;
        this.feedBack = feedBack;
        this.options = options;
        this.annex = annex;
        this.evalStatus = evalStatus;
        this.demandID = demandID;
        this.orgID = orgID;
        this.evalID = evalID;
    }

    public static class Builder {
        private Long groupID;
        private String billId;
        private String billType;
        private String supplyId;
        private String supplyName;
        private String supplyType;
        private String feedBack;
        /**
         * Starts empty so addOptions and setOptionsFromCategoryBeans can append without a null
         * check. build hands this very list to the bean, so adding options after build changes the
         * built bean too.
         */
        private List<OptionsBean> options = new ArrayList<>();
        private String annex;
        private Integer evalStatus;
        private String demandID;
        private String orgID;
        private String evalId;

        public Builder addOptions(OptionsBean options) {
            this.options.add(options);
            return this;
        }

        /**
         * Can be called more than once, and every bean built from one builder shares the same
         * options list and sees later additions to it.
         */
        public EvalCommitRequestBean build() {
            return new EvalCommitRequestBean(groupID, billId, billType, supplyId,
                    supplyName, supplyType, feedBack, options, annex, evalStatus,
                    demandID, orgID, evalId
            );
        }

        public Builder setAnnex(String annex) {
            this.annex = annex;
            return this;
        }

        public Builder setBillId(String billId) {
            this.billId = billId;
            return this;
        }

        public Builder setBillType(String billType) {
            this.billType = billType;
            return this;
        }

        public Builder setDemandID(String demandID) {
            this.demandID = demandID;
            return this;
        }

        public Builder setEvalID(String evalId) {
            this.evalId = evalId;
            return this;
        }

        public Builder setEvalStatus(Integer evalStatus) {
            this.evalStatus = evalStatus;
            return this;
        }

        public Builder setFeedBack(String feedBack) {
            this.feedBack = feedBack;
            return this;
        }

        public Builder setGroupID(Long groupID) {
            this.groupID = groupID;
            return this;
        }

        /**
         * Appends each option of each category in order and skips any option already in the list
         * by equals, so on an empty builder the categories [A,B] and [B,C] yield [A,B,C]. A null
         * list, or a category whose getOptions returns null, throws NullPointerException. Each
         * contains call scans the whole list, so the cost grows with the square of the option
         * count.
         */
        public Builder setOptionsFromCategoryBeans(List<EvalCategoryBean> evalDetails) {
            for (EvalCategoryBean category : evalDetails) {
                for (OptionsBean option : category.getOptions()) {
                    if (!this.options.contains(option)) {
                        this.options.add(option);
                    }
                }
            }
            return this;
        }

        public Builder setOrgID(String orgID) {
            this.orgID = orgID;
            return this;
        }

        public Builder setSupplyId(String supplyId) {
            this.supplyId = supplyId;
            return this;
        }

        public Builder setSupplyName(String supplyName) {
            this.supplyName = supplyName;
            return this;
        }

        public Builder setSupplyType(String supplyType) {
            this.supplyType = supplyType;
            return this;
        }

    }
}
