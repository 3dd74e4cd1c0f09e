/*
 * Holds one shop record as a flat set of string fields, filled through the setters or by Jackson
 * and read back through the matching getters. Every value is kept as text, including counts,
 * coordinates, times and flags, so any parsing or range check is left to the caller. Two fields
 * carry Jackson annotations that fix their JSON keys as upper-case names. toFormString then
 * flattens a fixed subset of the fields into one key=value string joined by ampersands, for
 * callers that need the shop as form text rather than as an object.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 返回门店信息
 */

public class ShopInfoResp {
    /**
     * action and actionTime sit apart from the alphabetical list below but work the same way:
     * plain text, null until set, and not written by toFormString.
     */
    private String action;
    private String actionTime;

    /**
     * From here to totalValue the fields are in alphabetical order. Nothing in the class depends
     * on that order, but toFormString lists its keys by hand, so a new field appears in the form
     * text only if it is also added there.
     */
    private String address;
    private String areaID;
    private String areaName;
    private String atmosphere;
    private String brandID;
    private String brandName;
    private String businessModel;
    private String busInfo;
    private String cityID;
    private String cityName;
    /**
     * A count held as text, as are orderCountRecent, orderCountTotal and sortIndex. A caller that
     * needs a number must parse it, and Integer.parseInt throws on null or empty text.
     */
    private String cityShopCount;
    private String createTime;
    private String cuisineID1;
    private String cuisineID2;
    private String cuisineName1;//主菜系名
    private String cuisineName2;//次菜系名
    private String description;//&nbsp;<br>门店介绍
    /**
     * Text here, while StockBalanceReq and SupplierCategory keep groupID as a long, so moving a
     * value between them needs Long.parseLong or String.valueOf.
     */
    private String groupID;
    private String imagePath;
    private String isActive;
    private String isTestShop;
    private String keywordLst;//关键词 (搜索使用)
    private String lastSettleTime;//&nbsp;<br>最后实体店单据日期
    /**
     * The plain and BaiDu coordinate pairs are separate fields with no link between them. Setting
     * one pair leaves the other unchanged, so the caller must read the pair that matches its map.
     */
    private String mapLatitudeValue;//&nbsp;<br>地图纬度
    private String mapLatitudeValueBaiDu;//&nbsp;<br>地图纬度百度
    private String mapLongitudeValue;//&nbsp;<br>地图经度
    private String mapLongitudeValueBaiDu;//&nbsp;<br>地图经度百度
    private String markBuilding;
    private String menuShopID;//&nbsp;<br>菜谱库门店id
    private String menuVersionNo;//&nbsp;<br>菜单版本
    private String metroInfo;//&nbsp;<br>地铁信息
    private String openingHours;//&nbsp;<br>营业时间
    /**
     * openingHoursEnd and openingHoursStart are the only fields with an initializer. When they are
     * never set, toFormString still gives openingHoursStart=&openingHoursEnd= rather than the text
     * null that every other unset field produces. Setting them to null explicitly, as a JSON null
     * would through the setter, loses that empty default.
     */
    private String openingHoursEnd = "";//&nbsp;<br>营业结束时间
    private String openingHoursStart = "";//&nbsp;<br>营业开始时间
    private String openingTimeIDTag;
    private String operationMode;//&nbsp;<br>运营方式
    private String orderCountRecent;//&nbsp;<br>门店最近一月的订单量
    private String orderCountTotal;//&nbsp;<br>门店的系统订单量
    private String orgCode;
    private String orgID;
    /**
     * Fixes the JSON key as PCCH. Without it Jackson would derive the key from the field and
     * accessor names, which begin with a lower-case p, and an upper-case PCCH key in the input
     * would not reach this field.
     */
    @JsonProperty("PCCH")
    private String pCCH;//&nbsp;<br>区县
    /**
     * The same fix for PCCL. toFormString also writes this value under the upper-case key, so the
     * form text and the JSON use the same name.
     */
    @JsonProperty("PCCL")
    private String pCCL;//&nbsp;<br>省市
    private String parentOrgID;
    private String serviceFeatures;
    private String settleID;
    private String settleName;
    private String shopCode;
    private String shopID;
    private String shopKey;
    private String shopLoginName;
    private String shopLoginPWD;
    private String shopName;
    private String shopNotice;//公告
    private String sortIndex;
    private String status;
    private String stopInfo;//&nbsp;<br>停车情况
    /**
     * Kept as one string, not a list, so any structure inside it has to be unpacked by the caller.
     */
    private String tableInfo;//&nbsp;<br>包房与散台情况（objec.toArrays()）
    private String tel;
    private String totalValue;

    /**
     * Each getter returns the field as stored, with no copy, default or conversion. A field that
     * was never set comes back null, except the two opening-hours fields, which start empty.
     */
    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAtmosphere() {
        return atmosphere;
    }

    public String getBrandID() {
        return brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBusInfo() {
        return busInfo;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityShopCount() {
        return cityShopCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCuisineID1() {
        return cuisineID1;
    }

    public String getCuisineID2() {
        return cuisineID2;
    }

    public String getCuisineName1() {
        return cuisineName1;
    }

    public String getCuisineName2() {
        return cuisineName2;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsTestShop() {
        return isTestShop;
    }

    public String getKeywordLst() {
        return keywordLst;
    }

    public String getLastSettleTime() {
        return lastSettleTime;
    }

    public String getMapLatitudeValue() {
        return mapLatitudeValue;
    }

    public String getMapLatitudeValueBaiDu() {
        return mapLatitudeValueBaiDu;
    }

    public String getMapLongitudeValue() {
        return mapLongitudeValue;
    }

    public String getMapLongitudeValueBaiDu() {
        return mapLongitudeValueBaiDu;
    }

    public String getMarkBuilding() {
        return markBuilding;
    }

    public String getMenuShopID() {
        return menuShopID;
    }

    public String getMenuVersionNo() {
        return menuVersionNo;
    }

    public String getMetroInfo() {
        return metroInfo;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getOpeningHoursEnd() {
        return openingHoursEnd;
    }

    public String getOpeningHoursStart() {
        return openingHoursStart;
    }

    public String getOpeningTimeIDTag() {
        return openingTimeIDTag;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getOrderCountRecent() {
        return orderCountRecent;
    }

    public String getOrderCountTotal() {
        return orderCountTotal;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getParentOrgID() {
        return parentOrgID;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getSettleID() {
        return settleID;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopKey() {
        return shopKey;
    }

    public String getShopLoginName() {
        return shopLoginName;
    }

    public String getShopLoginPWD() {
        return shopLoginPWD;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getStatus() {
        return status;
    }

    public String getStopInfo() {
        return stopInfo;
    }

    public String getTableInfo() {
        return tableInfo;
    }

    public String getTel() {
        return tel;
    }

    public String getTotalValue() {
        return totalValue;
    }

    /**
     * These accessor names keep the field's lower-case p right after get and set. The upper-case
     * JSON keys come from the field annotations, not from these names.
     */
    public String getpCCH() {
        return pCCH;
    }

    public String getpCCL() {
        return pCCL;
    }

    /**
     * Setters store the argument as given. Null, empty or malformed text is accepted without
     * checks and shows up unchanged in toFormString.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAtmosphere(String atmosphere) {
        this.atmosphere = atmosphere;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBusInfo(String busInfo) {
        this.busInfo = busInfo;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityShopCount(String cityShopCount) {
        this.cityShopCount = cityShopCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCuisineID1(String cuisineID1) {
        this.cuisineID1 = cuisineID1;
    }

    public void setCuisineID2(String cuisineID2) {
        this.cuisineID2 = cuisineID2;
    }

    public void setCuisineName1(String cuisineName1) {
        this.cuisineName1 = cuisineName1;
    }

    public void setCuisineName2(String cuisineName2) {
        this.cuisineName2 = cuisineName2;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsTestShop(String isTestShop) {
        this.isTestShop = isTestShop;
    }

    public void setKeywordLst(String keywordLst) {
        this.keywordLst = keywordLst;
    }

    public void setLastSettleTime(String lastSettleTime) {
        this.lastSettleTime = lastSettleTime;
    }

    public void setMapLatitudeValue(String mapLatitudeValue) {
        this.mapLatitudeValue = mapLatitudeValue;
    }

    public void setMapLatitudeValueBaiDu(String mapLatitudeValueBaiDu) {
        this.mapLatitudeValueBaiDu = mapLatitudeValueBaiDu;
    }

    public void setMapLongitudeValue(String mapLongitudeValue) {
        this.mapLongitudeValue = mapLongitudeValue;
    }

    public void setMapLongitudeValueBaiDu(String mapLongitudeValueBaiDu) {
        this.mapLongitudeValueBaiDu = mapLongitudeValueBaiDu;
    }

    public void setMarkBuilding(String markBuilding) {
        this.markBuilding = markBuilding;
    }

    public void setMenuShopID(String menuShopID) {
        this.menuShopID = menuShopID;
    }

    public void setMenuVersionNo(String menuVersionNo) {
        this.menuVersionNo = menuVersionNo;
    }

    public void setMetroInfo(String metroInfo) {
        this.metroInfo = metroInfo;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setOpeningHoursEnd(String openingHoursEnd) {
        this.openingHoursEnd = openingHoursEnd;
    }

    public void setOpeningHoursStart(String openingHoursStart) {
        this.openingHoursStart = openingHoursStart;
    }

    public void setOpeningTimeIDTag(String openingTimeIDTag) {
        this.openingTimeIDTag = openingTimeIDTag;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setOrderCountRecent(String orderCountRecent) {
        this.orderCountRecent = orderCountRecent;
    }

    public void setOrderCountTotal(String orderCountTotal) {
        this.orderCountTotal = orderCountTotal;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setParentOrgID(String parentOrgID) {
        this.parentOrgID = parentOrgID;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setSettleID(String settleID) {
        this.settleID = settleID;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopKey(String shopKey) {
        this.shopKey = shopKey;
    }

    public void setShopLoginName(String shopLoginName) {
        this.shopLoginName = shopLoginName;
    }

    public void setShopLoginPWD(String shopLoginPWD) {
        this.shopLoginPWD = shopLoginPWD;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopInfo(String stopInfo) {
        this.stopInfo = stopInfo;
    }

    public void setTableInfo(String tableInfo) {
        this.tableInfo = tableInfo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setpCCH(String pCCH) {
        this.pCCH = pCCH;
    }

    public void setpCCL(String pCCL) {
        this.pCCL = pCCL;
    }

    /**
     * Builds the form text by plain concatenation in a fixed order. It starts with imagePath and
     * puts an ampersand before every later pair. Values are inserted as they are, and a null field
     * becomes the four letters null. For example, with shopID 12 and shopName Test the result
     * contains &shopID=12&PCCL=…&businessModel=…&shopName=Test. Fields not listed are never
     * written, among them action, status, pCCH and the login fields.
     */
    public String toFormString() {
        return "imagePath=" + imagePath +
                "&cuisineName2=" + cuisineName2 +
                "&cuisineName1=" + cuisineName1 +
                "&areaID=" + areaID +
                "&areaName=" + areaName +
                "&tel=" + tel +
                "&keywordLst=" + keywordLst +
                "&brandName=" + brandName +
                "&groupID=" + groupID +
                "&cityID=" + cityID +
                "&openingHours=" + openingHours +
                "&shopID=" + shopID +
                "&PCCL=" + pCCL +
                "&businessModel=" + businessModel +
                "&shopName=" + shopName +
                "&operationMode=" + operationMode +
                "&parentOrgID=" + parentOrgID +
                "&orgCode=" + orgCode +
                "&brandID=" + brandID +
                "&address=" + address +
                "&cuisineID2=" + cuisineID2 +
                "&cuisineID1=" + cuisineID1 +
                "&openingHoursStart=" + openingHoursStart +
                "&openingHoursEnd=" + openingHoursEnd +
                "&shopNotice=" + shopNotice;
    }
}
