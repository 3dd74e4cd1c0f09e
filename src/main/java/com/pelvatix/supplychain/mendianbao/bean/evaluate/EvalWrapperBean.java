/*
 * Carries the identifiers of one evaluation target (group, demand, organization, bill, supplier)
 * plus an int position, and is created only through the nested Builder. Lombok @Data adds getters,
 * setters, equals, hashCode and toString to the package-private fields. Serializable lets an
 * instance travel wherever Java serialization is used. Callers chain Builder setters in any order
 * and finish with build(), which copies the buffered values into a new bean.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import java.io.Serializable;

import lombok.Data;

@Data
public class EvalWrapperBean implements Serializable {

    String groupId;
    String demandID;
    String orgID;
    String billId;
    String billType;
    String supplyId;
    String supplyName;
    String supplyType;
    int position;

    /**
     * Private, so only the Builder can create instances; Lombok adds no other constructor once one
     * is declared.
     */
    private EvalWrapperBean(String groupId, String demandID, String orgID, String billId, String billType, String supplyId, String supplyName, String supplyType, int position) {
        this.groupId = groupId;
        this.demandID = demandID;
        this.orgID = orgID;
        this.billId = billId;
        this.billType = billType;
        this.supplyId = supplyId;
        this.supplyName = supplyName;
        this.supplyType = supplyType;
        this.position = position;
    }

    /**
     * Setters return this for chaining; unset fields reach the bean as null, or 0 for position.
     */
    public static class Builder {

        String groupId;
        String demandID;
        String orgID;
        String billId;
        String billType;
        String supplyId;
        String supplyName;
        String supplyType;
        int position;


        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;

        }

        public Builder setDemandID(String demandID) {
            this.demandID = demandID;
            return this;
        }

        public Builder setOrgID(String orgID) {
            this.orgID = orgID;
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

        public Builder setPosition(int position) {
            this.position = position;
            return this;

        }

        /**
         * Each call makes a new bean from the current values, so one Builder can produce several.
         */
        public EvalWrapperBean build() {
            return new EvalWrapperBean(groupId,demandID,orgID,billId,billType,supplyId,supplyName,supplyType,position);
        }
    }
}
