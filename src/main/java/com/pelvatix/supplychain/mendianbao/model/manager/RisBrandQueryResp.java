/*
 * Holds a response made only of data: lists of brand, organization, city-level, shop-category and
 * general record entries, each modeled by a nested static class. Lombok's @Data generates getters,
 * setters, equals, hashCode, toString and a no-argument constructor for the outer class and each
 * nested class. No field is initialized, so every list stays null until a setter fills it, and
 * callers must check for null before iterating. Renaming a field renames its generated accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;

@Data
public class RisBrandQueryResp {

    private List<BrandInfoListBean> brandInfoList;
    private List<BrandRecordsBean> brandRecords;
    /**
     * The element type is Object, so entries carry no declared shape and readers must cast them.
     */
    private List<Object> cityRecords;
    private List<LevelcityRecordsBean> levelcityRecords;
    private List<OrgRecordsBean> orgRecords;
    /**
     * Shares RecordsBean with hasAuthRecords, so both lists hold entries of the same shape.
     */
    private List<RecordsBean> records;
    /**
     * Sits beside shopCategorys, which uses a different type: ShopCategorysBean adds id and Long
     * date fields and types shopCategoryID as Integer rather than String.
     */
    private List<ShopCategoryBean> shopCategory;
    private List<ShopCategorysBean> shopCategorys;
    private List<Object> targRecords;
    private List<String> clusterIds;
    private List<RecordsBean> hasAuthRecords;

    @Data
    public static class BrandInfoListBean {

        private String action;
        private String actionTime;
        private String brandID;
        private String brandName;
        private String createBy;
        private String createTime;
        private String cuisine;
        private String cuisineID;
        private String description;
        private String groupID;
        private String industryCode;
        private String industryName;
        private String industryParentCode;
        private String industryParentName;
        private String isActive;
        private String logoImage;
        private String modifyBy;
        private String operationMode;
        /**
         * Kept as a String, so any arithmetic on the count needs parsing by the caller first.
         */
        private String shopCount;
        private String softwareType;
        private String sortIndex;
    }

    /**
     * Has the same two fields as OrgRecordsBean but is a distinct type, so instances of one can't
     * be assigned to the other.
     */
    @Data
    public static class BrandRecordsBean {

        private String id;
        private String name;
    }

    @Data
    public static class LevelcityRecordsBean {

        /**
         * Each entry nests its own list of city id/name pairs under one newProvinceID and
         * newProvinceName.
         */
        private List<ListBean> list;
        private String newProvinceID;
        private String newProvinceName;

        @Data
        public static class ListBean {

            private String newCityID;
            private String newCityName;
        }
    }

    @Data
    public static class OrgRecordsBean {

        private String id;
        private String name;
    }

    @Data
    public static class RecordsBean {

        private String action;
        private String actionTime;
        private String alias;
        private String brandID;
        private String brandName;
        private String cargoOwnerShopID;
        private String charge;
        private String corporation;
        private String createBy;
        private String createTime;
        private String demandOrgID;
        private String demandOrgName;
        private String departmentID;
        private String departmentKey;
        private String depth;
        private String groupID;
        private String hasChildOrg;
        private String isActive;
        private String isCustomer;
        private String isOpeningBalance;
        private String linkTel;
        private String modifyBy;
        private String newCityID;
        private String newCityName;
        private String newCountryID;
        private String newCountryName;
        private String newDistrictID;
        private String newDistrictName;
        private String newProvinceID;
        private String newProvinceName;
        private String newTownID;
        private String newTownName;
        private String orgCode;
        private String orgCurrentAccountingMonth;
        private String orgDesc;
        private String orgDuty;
        private String orgID;
        private String orgMnemonicCode;
        private String orgName;
        private String orgTag;
        private String orgTypeID;
        private String parentID;
        private String parentOrgName;
        private String path;
        private String shopID;
        private String thirdBuyerInfo;
        private String thirdCode;
        private String thirdCode2;
    }

    @Data
    public static class ShopCategoryBean {

        private String actionTime;
        private String createBy;
        private String createTime;
        private String description;
        private String imagePath;
        private String rule;
        private String shopCategoryID;
        private String shopCategoryName;
        private String shopCount;
        private List<String> shopIDs;
        private String updateBy;
        private String useBy;
    }

    @Data
    public static class ShopCategorysBean {

        private String id;
        private String actionTime;
        /**
         * Stored as a boxed Long beside the String actionTime, so it can be null even when
         * actionTime is set.
         */
        private Long actionTimeDate;
        private String createBy;
        private String createTime;
        private Long createTimeDate;
        private String description;
        private String imagePath;
        private String rule;
        /**
         * A boxed Integer here, unlike the String of the same name in ShopCategoryBean, so
         * unboxing a null value throws NullPointerException.
         */
        private Integer shopCategoryID;
        private String shopCategoryName;
        private String shopCount;
        private List<String> shopIDs;
        private String updateBy;
        private String useBy;
    }
}
