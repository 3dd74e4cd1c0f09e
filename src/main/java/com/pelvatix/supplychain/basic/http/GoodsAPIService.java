/*
 * Maps goods, supplier, category, template, price and has-goods calls onto Retrofit POST requests.
 * Each method sends one body object, mostly a BaseReq map and sometimes a typed request such as
 * AddGoodsReq, ShopSupply, QueryGoodsReq or DistributionPricesReq. Each returns an Observable that
 * performs the request only when subscribed. Responses are wrapped in BaseResp, usually around a
 * BaseData of rows, except for the name, cost-card and has-goods checks, which use their own
 * response types. Every path begins with a slash, so Retrofit resolves it from the host root of
 * the base URL rather than below any path the base URL carries.
 */
package com.pelvatix.supplychain.basic.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.DistributionPricesReq;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.PriceBean;
import com.pelvatix.supplychain.base.bean.PurchasePricesRes;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.bean.QueryGoodsReq;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.CheckWithBoolResp;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.GoodsNameRepetitionResp;
import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.basic.bean.QueryRelationBySupplierBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsAPIService {

    // 商品列表
    @POST("/basic/goods/queryGoodsList")
    Observable<BaseResp<BaseData<Goods>>> queryGoodsList(@Body @NonNull BaseReq<String, Object> body);

    // 多个商品获取档口报价
    @POST("/basic/goodPrice/getMulityGoodsPriceByRouter")
    Observable<BaseResp<BaseData<DistributionPricesRes>>> getMulityGoodsPriceByRouter(@Body @NonNull DistributionPricesReq param);

    // 校验单品商品名
    @POST("/basic/single/checkSingleGoodsName")
    Observable<GoodsNameRepetitionResp<Object>> checkSingleGoodsName(@Body @NonNull BaseReq<String, Object> body);

    // 校验店定义商品名
    @POST("/basic/shopDefineGoods/checkShopDefineGoodsName")
    Observable<GoodsNameRepetitionResp<Object>> checkShopDefineGoodsName(@Body @NonNull BaseReq<String, Object> body);

    // 获取单品供应商编码
    @POST("/basic/single/supplier/getSingleSupplierCode")
    Observable<BaseResp<Object>> getSingleSupplierCode(@Body @NonNull BaseReq<String, Object> body);

    // 新增单品供应商
    @POST("/basic/single/supplier/addSingleSupplier")
    Observable<BaseResp<Object>> addSingleSupplier(@Body @NonNull ShopSupply param);

    // 修改单品供应商
    @POST("/basic/single/supplier/updateSingleSupplier")
    Observable<BaseResp<Object>> updateSingleSupplier(@Body @NonNull ShopSupply param);

    // 单品分类及商品列表
    @POST("/basic/single/querySingleCatANDGoods")
    Observable<BaseResp<BaseData<GoodsCategory>>> querySingleCatAndGoods(@Body @NonNull BaseReq<String, Object> body);

    // 获取单品商品编码
    @POST("/basic/single/getSingleGoodsCode")
    Observable<BaseResp<Object>> getSingleGoodsCode(@Body @NonNull BaseReq<String, Object> body);

    // 新增单品
    @POST("/basic/single/addSingleGoods")
    Observable<BaseResp<Object>> addSingleGoods(@Body @NonNull AddGoodsReq param);

    // 修改单品
    @POST("/basic/single/updateSingleGoods")
    Observable<BaseResp<Object>> updateSingleGoods(@Body @NonNull AddGoodsReq param);

    // 删除商品
    @POST("/basic/goods/deleteGoods")
    Observable<BaseResp<Object>> deleteGoods(@Body @NonNull BaseReq<String, Object> body);

    // 获取店定义商品编码
    @POST("/basic/shopDefineGoods/getShopDefineGoodsCode")
    Observable<BaseResp<Object>> getShopDefineGoodsCode(@Body @NonNull BaseReq<String, Object> body);

    // 档口定义商品对应单位列表
    @POST("/basic/distributionGoods/shopGoodsCategoryUnit")
    Observable<BaseResp<BaseData<GoodsCategory>>> queryShopGoodsCategoryUnit(@Body @NonNull BaseReq<String, Object> body);

    // 档口商品分类列表
    @POST("/basic/distributionGoods/queryShopCategory")
    Observable<BaseResp<BaseData<GoodsCategory>>> queryDistributionGoodsCategory(@Body @NonNull BaseReq<String, Object> body);

    // 商品列表(根据档口查询商品基本信息)
    @POST("/basic/distributionGoods/queryShopGoodsList")
    Observable<BaseResp<BaseData<Goods>>> queryDistributionShopGoods(@Body @NonNull BaseReq<String, Object> body);

    // 根据分类查询商品
    @POST("/basic/distributionGoods/queryShopGoodsListByCategorys")
    Observable<BaseResp<BaseData<Goods>>> queryShopGoodsListByCategories(@Body @NonNull QueryGoodsReq param);

    // 修改店定义商品
    @POST("/basic/shopDefineGoods/updateShopDefineGoods")
    Observable<BaseResp<Object>> updateShopDefineGoods(@Body @NonNull AddGoodsReq param);

    // 档口商品及分类列表
    @POST("/basic/distributionGoods/queryDistributionGoodsAndCategoryList")
    Observable<BaseResp<BaseData<Goods>>> queryDistributionGoodsAndCategoryList(@Body @NonNull BaseReq<String, Object> body);

    // 根据条码查询档口商品
    @POST("/basic/distributionGoods/queryDistributionGoodsByBarcode")
    Observable<BaseResp<BaseData<Goods>>> queryDistributionGoodsByBarcode(@Body @NonNull BaseReq<String, Object> body);

    // 新增店定义商品
    @POST("/basic/shopDefineGoods/addShopDefineGoods")
    Observable<BaseResp<Object>> addShopDefineGoods(@Body @NonNull AddGoodsReq param);

    // 商品分类列表(大类小类)
    @POST("/basic/goodsCategory/queryAll")
    Observable<BaseResp<BaseData<GoodsCategory>>> queryAllGoodsCategory(@Body @NonNull BaseReq<String, Object> body);

    // 小类列表
    @POST("/basic/goodsCategory/queryLevel3Category")
    Observable<BaseResp<BaseData<GoodsCategory>>> querySmallCategory(@Body @NonNull BaseReq<String, Object> body);

    // 档口商品列表
    @POST("/basic/distributionGoods/queryShopGoodsList")
    Observable<BaseResp<BaseData<Goods>>> queryShopGoodsList(@Body @NonNull QueryGoodsReq param);

    // 档口商品列表
    @POST("/basic/distributionGoods/queryShopGoodsList")
    Observable<BaseResp<BaseData<Goods>>> queryDistributionShopGoodsAll(@Body @NonNull BaseReq<String, Object> body);

    // 添加店定义供应商
    @POST("/basic/shopDefineSupplier/addShopDefineSupplier")
    Observable<BaseResp<Object>> addShopDefineSupplier(@Body @NonNull ShopSupply param);

    // 修改店定义供应商
    @POST("/basic/shopDefineSupplier/updateShopDefineSupplier")
    Observable<BaseResp<Object>> updateShopDefineSupplier(@Body @NonNull ShopSupply param);

    // 获取店定义供应商编码
    @POST("/basic/shopDefineSupplier/getShopDefineSupplierCode")
    Observable<BaseResp<Object>> getShopDefineSupplierCode(@Body @NonNull BaseReq<String, Object> body);

    // 按供应商查询关联商品
    @POST("/basic/supGoods/queryRelationBySupplier")
    Observable<BaseResp<QueryRelationBySupplierBean>> queryRelationBySupplier(@Body @NonNull BaseReq<String, Object> body);

    // 校验单品商品是否用于成本卡
    @POST("/basic/single/goodsUsedInCostCard")
    Observable<CheckWithBoolResp<Object>> queryGoodsUsedInCostCard(@Body @NonNull BaseReq<String, Object> body);

    // 查询采购协议价
    @POST("/purchaseBill/queryPurchaseAgreePrices")
    Observable<BaseResp<BaseData<PurchasePricesRes>>> queryPurchaseAgreePrices(@Body @NonNull BaseReq<String, Object> body);

    // 查询订货管控
    @POST("/billControl/querybillControl")
    Observable<BaseResp<BaseData<BillPlan>>> queryBillControl(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Posts a BaseReq map and returns a BaseData of PurchaseTemplate rows.
     * queryTemplateListOnControl and queryEstimateTemplateAndDetail have the same response shape,
     * so one row handler can serve all three.
     */
    @POST("/basic/template/queryTemplateListOnDate")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryTemplateListOnDate(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Unlike the template list calls, it returns Goods rows rather than PurchaseTemplate objects,
     * so callers receive Goods directly. queryTemplateByTemplateIDNoPrice and
     * queryPurchaseTemplateByTemplateIDs share this response shape.
     */
    @POST("/basic/template/queryTemplateByTemplateIDAndOrderDate")
    Observable<BaseResp<BaseData<Goods>>> queryTemplateByTemplateIDAndOrderDate(@Body @NonNull BaseReq<String, Object> body);

    // 预估模式查询预估账单模板详情
    @POST("/basic/template/queryEstimateTemplateAndDetail")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryEstimateTemplateAndDetail(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Uses the same request and response types as queryTemplateListOnDate but a separate server
     * path, so switching between the two changes only which endpoint answers.
     */
    @POST("/basic/template/queryTemplateListOnControl")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryTemplateListOnControl(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Hits the purchaseTemplate controller. queryTemplateByDemandID further down has a
     * near-identical path under the template controller and the same types, so the method chosen
     * decides which endpoint is called.
     */
    @POST("/basic/purchaseTemplate/queryTemplateByDemandID")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryPurchaseTemplateByDemandID(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Returns Goods rows, the same shape as queryTemplateByTemplateIDAndOrderDate, from a separate
     * endpoint.
     */
    @POST("/basic/template/queryTemplateByTemplateIDNoPrice")
    Observable<BaseResp<BaseData<Goods>>> queryTemplateByTemplateIDNoPrice(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Lives under /purchaseBill rather than /basic, and its result is a plain List of
     * PurchaseTemplateData inside BaseResp, with no BaseData wrapper to unpack.
     */
    @POST("/purchaseBill/queryPurchaseTemplateDetail")
    Observable<BaseResp<List<PurchaseTemplateData>>> queryPurchaseTemplateDetail(@Body @NonNull BaseReq<String,Object> body);

    // 查询采购计划模板列表
    @POST("/basic/template/queryTemplateByDemandID")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryTemplateByDemandID(@Body @NonNull BaseReq<String, Object> body);
    
    // 查询采购计划模板ByID
    @POST("/basic/template/queryPurchaseTemplateByTemplateIDs")
    Observable<BaseResp<BaseData<Goods>>> queryPurchaseTemplateByTemplateIDs(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Uses the /apiv2/ris prefix instead of the /basic paths and returns a bare List of PriceBean
     * inside BaseResp. Because of the leading slash, the prefix still resolves from the host root.
     */
    @POST("/apiv2/ris/basic/queryGoodsPriceList")
    Observable<BaseResp<List<PriceBean>>> queryGoodsPriceList(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Served from /bill, yet it returns a BaseData of Goods like the other goods list calls, so
     * the same row handling applies.
     */
    @POST("/bill/queryLatelyStoreOrderGoods")
    Observable<BaseResp<BaseData<Goods>>> queryLatelyStoreOrderGoods(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Returns HasGoodsResp instead of BaseResp, so callers read the outcome from that type rather
     * than from a BaseResp body.
     */
    @POST("/bill/queryBillIsHasGoods")
    Observable<HasGoodsResp<Object>> queryBillIsHasGoods(@Body @NonNull BaseReq<String, Object> body);

    /**
     * Returns the same HasGoodsResp as queryBillIsHasGoods but from the /stocks voucher-detail
     * path, so the two checks can share one response handler.
     */
    @POST("/stocks/voucherDetail/queryVoucherIsHasGoods")
    Observable<HasGoodsResp<Object>> queryVoucherIsHasGoods(@Body @NonNull BaseReq<String, Object> body);

}
