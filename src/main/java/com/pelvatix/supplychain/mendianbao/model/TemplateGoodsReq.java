/*
 * Holds goods query parameters, mostly as strings, with Lombok @Data generating the accessors. The
 * hand-written equals and hashCode cover all fourteen fields. Two requests with identical
 * parameters compare equal and hash alike, so they can act as the same key.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.util.Objects;

import lombok.Data;

@Data
public class TemplateGoodsReq {
    private Long groupID;
    private String goodsIDs;
    private Long demandID;
    private Long distributionID;
    private String pageSize;
    @JsonProperty("isActive")
    private String isActive;
    @JsonProperty("isInStorage")
    private String isInStorage;
    @JsonProperty("isSuppositionalGoods")
    private String isSuppositionalGoods;
    private String categoryID;
    private String categoryLevel;
    private String pageNo;
    private String searchKey;
    @JsonProperty("isOrdered")
    private String isOrdered;
    private String shopCustom;

    /**
     * Compares every field through the project's Objects.equal. Because equals and hashCode are
     * written here, Lombok does not generate its own versions of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a TemplateGoodsReq, which keeps equals symmetric.
        if (obj == null || TemplateGoodsReq.class != obj.getClass()) {
            return false;
        }

        TemplateGoodsReq templateGoodsReq = (TemplateGoodsReq) obj;

        return Objects.equal(groupID, templateGoodsReq.groupID)
                && Objects.equal(goodsIDs, templateGoodsReq.goodsIDs)
                && Objects.equal(demandID, templateGoodsReq.demandID)
                && Objects.equal(distributionID, templateGoodsReq.distributionID)
                && Objects.equal(pageSize, templateGoodsReq.pageSize)
                && Objects.equal(isActive, templateGoodsReq.isActive)
                && Objects.equal(isInStorage, templateGoodsReq.isInStorage)
                && Objects.equal(isSuppositionalGoods, templateGoodsReq.isSuppositionalGoods)
                && Objects.equal(categoryID, templateGoodsReq.categoryID)
                && Objects.equal(categoryLevel, templateGoodsReq.categoryLevel)
                && Objects.equal(pageNo, templateGoodsReq.pageNo)
                && Objects.equal(searchKey, templateGoodsReq.searchKey)
                && Objects.equal(isOrdered, templateGoodsReq.isOrdered)
                && Objects.equal(shopCustom, templateGoodsReq.shopCustom);
    }

    /**
     * Hashes the same fourteen fields that equals compares, so equal objects get equal hash codes.
     * A new field must be added to both methods together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(groupID, goodsIDs, demandID, distributionID, pageSize, isActive, isInStorage,
                isSuppositionalGoods, categoryID, categoryLevel, pageNo, searchKey, isOrdered, shopCustom);
    }
}
