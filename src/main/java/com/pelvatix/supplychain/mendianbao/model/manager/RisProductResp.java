/*
 * Holds one paged response of product records as plain mutable objects. The outer class carries
 * paging counters and a list of rows. Each row carries product fields plus nested lists of
 * attribute and SKU records. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every class. Nothing here validates or links the values, so whatever fills these
 * objects decides what they contain. Every field is a boxed or reference type, so any value left
 * unset reads as null rather than zero or false.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;

@Data
public class RisProductResp {

    /**
     * The four counters are set independently of rows, and nothing here checks that rows.size()
     * matches size or that totalPage agrees with total and size.
     */
    private Integer page;
    /**
     * A null list and an empty list are distinct states here, so code iterating rows has to handle
     * both.
     */
    private List<RowsBean> rows;
    private Integer size;
    private Integer total;
    private Integer totalPage;

    /**
     * Static nested, so a RowsBean can be created and populated without any outer RisProductResp
     * instance.
     */
    @Data
    public static class RowsBean {

        private Integer action;
        private String actionBy;
        /**
         * actionTime and createTime are Long while most numeric fields are Integer, so only these
         * two can hold values above Integer.MAX_VALUE.
         */
        private Long actionTime;
        private String barcode;
        private String brandID;
        private String brandName;
        private Integer categoryID;
        private Integer checkedWay;
        private Integer consumeCentage;
        private Long createTime;
        private String createby;
        private Integer dosage;
        private String dutyCategoryCode;
        private String extfield;
        private String extfield1;
        private String extfield2;
        private String extfield3;
        private String grade;
        private Integer groupID;
        /**
         * id and productID are String here, while AttrsBean and SkusBean hold their id and
         * productID as Integer, so matching a row to its attributes or SKUs needs a type
         * conversion.
         */
        private String id;
        private Integer inStoreShelfDays;
        private Integer inspectionRatioMax;
        private Integer inspectionRatioMin;
        private Integer isActive;
        private Integer isAllowReturned;
        private Integer isBatch;
        private Integer isCombination;
        private Integer isCosted;
        private Integer isInStorage;
        /**
         * For Boolean wrapper fields Lombok generates getIsMall and setIsMall rather than isMall,
         * and the same pattern holds for isMallSuppositional, isRis, isSale and isWeigh; the
         * Integer is-prefixed fields also get getIs accessor names.
         */
        private Boolean isMall;
        private Boolean isMallSuppositional;
        private Integer isNecessary;
        private Integer isNeedPay;
        private String productID;
        private Integer isOrdered;
        private Integer isProcesed;
        private Integer isProxyGoods;
        private Integer isReturnReverse;
        private Boolean isRis;
        private Boolean isSale;
        private Integer isSemifinished;
        private Integer isShelfLife;
        private Integer isSuite;
        private Integer isSuppositionalGoods;
        private Integer isUsed;
        private Integer isUsedCostCard;
        private Integer isUsedOrder;
        private Integer isValidChecked;
        private Boolean isWeigh;
        private Integer judgeInventoryBalance;
        private Integer mallCategoryID;
        /**
         * Typed List<?>, so elements can only be read as Object and nothing but null can be added
         * through this reference.
         */
        private List<?> nicknames;
        private Integer orderedMultiple;
        private Integer outStoreShelfDays;
        private Integer outputtaxID;
        private Integer outputtaxValue;
        private String pluCode;
        private String procesAlias;
        /**
         * Holds the AttrsBean records defined below; skus likewise holds SkusBean records, and
         * either list may be null.
         */
        private List<AttrsBean> productAttrs;
        private String productCode;
        private String productDesc;
        private List<String> productDescs;
        private String productImgPath;
        private String productMnemonicCode;
        private String productName;
        private List<String> productNames;
        private Integer rateID;
        private Integer rateValue;
        private String remark;
        private Integer risCategoryID;
        private Integer sNCode;
        private String saleUnitType;
        private Integer semiProducts;
        private Integer shelfDays;
        private Integer shipperID;
        private String shipperName;
        private Integer singleMaxOrdered;
        private Integer singleMinOrdered;
        private List<SkusBean> skus;
        private Integer sortIndex;
        private Integer storeWay;
        private Integer subjectCode;
        private String suiteIDs;
        /**
         * Unlike nicknames, a List<Object> accepts elements of any type through this reference.
         */
        private List<Object> tags;
        private Integer ulLimitStockMax;
        private Integer ulLimitStockMin;
        private Integer version;
        private Integer warnDays;
        private Integer yieldRate;

        /**
         * One entry of productAttrs; because sys_delete keeps its underscore, Lombok names its
         * accessors getSys_delete and setSys_delete.
         */
        @Data
        public static class AttrsBean{
            private Integer action;
            private String actionBy;
            private Long actionTime;
            private String attributeCName;
            private String attributeDesc;
            private Integer attributeID;
            private String attributeName;
            private Integer attributeType;
            private String attributeValue;
            private String createBy;
            private Long createTime;
            private String enumName;
            private Integer goodsID;
            private Integer groupID;
            private Integer id;
            private Integer productID;
            private Integer source;
            private Boolean sys_delete;
            private Integer type;
            private Integer valueEnumID;

        }

        /**
         * One entry of skus; every price field is Integer, so it holds whole numbers only, and any
         * fractional amount must be encoded by whatever fills it.
         */
        @Data
        public static class SkusBean {

            private Integer action;
            private String actionBy;
            private String assistUnitName;
            private String barcode;
            private Integer buyMinNum;
            private Integer convertRatio;
            private String createBy;
            private Long createTime;
            private Integer cribingPrice;
            private Integer currentRationCount;
            private Integer groupID;
            private Integer id;
            private Integer isDecimalBuy;
            private Boolean isMall;
            private Boolean isRis;
            private Boolean isSale;
            private Boolean isWeigh;
            private Integer mallmemberPrice;
            private Integer mallsalePrice;
            private Integer memberPrice;
            private Integer minOrder;
            private String pluCode;
            private Integer productID;
            private Integer purchasePrice;
            private Integer salePrice;
            private String saleUnit;
            private String saleUnitType;
            private String specContent;
            private Integer standardRationCount;
            private String standardUnit;
            private Integer unitper;
            private Integer version;

        }
    }
}
