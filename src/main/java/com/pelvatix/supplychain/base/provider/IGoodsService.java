/*
 * Declares the goods, category, purchase-template and price operations that modules get as an
 * ARouter IProvider, plus writes for goods and suppliers and checks tied to bills and vouchers.
 * Every method returns an RxJava Observable, so callers subscribe for results, and nothing here
 * holds state or needs a call order. Most queries wrap their rows in BaseData, while a few give a
 * bare List, a String or a BaseResp envelope. Many names are overloaded over long runs of String
 * parameters, so the argument count picks the variant and the strings must follow the declared
 * order.
 */
package com.pelvatix.supplychain.base.provider;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.IPriceBean;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.bean.QueryGoodsReq;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.GoodsNameRepetitionResp;
import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;
import com.pelvatix.supplychain.base.model.goods.TemplateInfo;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.BillPlan;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;

/**
 * Extends IProvider, so an implementation can be obtained through ARouter's service lookup; the
 * banner comments split the methods into query, write and estimate groups.
 */
public interface IGoodsService extends IProvider {

    /********************************竟品查询服务*****************************/

    /**
     * 查询商品档案数据
     * <p><b>参数：</b></p>
     * <b>keyword</b>：搜索关键字
     */
    Observable<BaseData<Goods>> queryGoodsList(String keyword);


    /**
     * Takes a list of TemplateInfo entries under one orgID, so several templates are fetched in
     * one call; compare the single TemplateInfo taken by queryEstimateTemplateAndDetail.
     */
    Observable<BaseData<Goods>> queryTemplateByTemplateIDAndOrderDate(Long orgID, List<TemplateInfo> templateInfos);

    /**
     * orderDate and deliverDate share the String type, so a swapped pair still compiles; keep
     * orderDate first.
     */
    Observable<BaseData<Goods>> queryTemplateByTemplateIDNoPrice(Long orgID, String orderDate, String deliverDate);

    <T extends IPriceBean> Observable<BaseData<DistributionPricesRes>> queryPurchasePriceByDistribution(List<T> dataList,
                                                                                                       Long shopHouseID, Long date, Long billID, String billDate, String billDeliver);

    /**
     * Overload of the generic queryPurchasePriceByDistribution that is fixed to PurchaseDetail,
     * takes shop and house as two IDs instead of one shopHouseID, adds a priceType string, and
     * yields the detail list directly rather than BaseData of DistributionPricesRes.
     */
    Observable<List<PurchaseDetail>> queryPurchasePriceByDistribution(List<PurchaseDetail> detailList, Long shopID,
                                                                      Long houseID, String priceType, Long date, String orderDate, String deliverDate);

    /**
     * Same list-in, list-out shape as the distribution pricing call above, with supplyID in place
     * of houseID and no order or delivery date strings.
     */
    Observable<List<PurchaseDetail>> queryPurchasePriceBySupply(List<PurchaseDetail> detailList, Long shopID,
                                                                Long supplyID, String priceType, Long date);


    /**
     * Yields a single String, not a collection, for the given shopSupplyID.
     */
    Observable<String> queryRelationGoodsIDBySupplier(Long shopSupplyID);

    /**
     * The two booleans sit side by side and are easy to swap at a call site; isNeedShop comes
     * before isSingleShop, and order is the last argument.
     */
    Observable<BaseData<PurchaseTemplate>> queryTemplate(Long orgID, String date, boolean isNeedShop,
                                                         boolean isSingleShop, String order);

    Observable<BaseData<PurchaseTemplate>> loadTemplateListOnDate(Long orgID, String date);

    /**
     * Adds a type string and an isNeedShop flag to the two-argument form above.
     */
    Observable<BaseData<PurchaseTemplate>> loadTemplateListOnDate(Long orgID, String date, String type,
                                                                  boolean isNeedShop);

    /**
     * templateIds is one String rather than a list, so every template ID for the call travels in
     * that single value; version is an int and billDate a String.
     */
    Observable<BaseData<Goods>> queryPurchaseTemplateByTemplateIDs(String templateIds, int version, String billDate);

    /**
     * Same parameter types as queryPurchaseTemplateByTemplateIDs, but the third is the supplier ID
     * and the templates' goods are filtered by their relation to that supplier.
     */
    Observable<BaseData<Goods>> queryPurchaseTemplateByTemplateIDsForSupplier(String templateIds, int version, String supplierID);

    /**
     * First of three paged search overloads; each later one appends one more String filter,
     * categoryId and then brandId, after the same memo, pageNo and pageSize.
     */
    Observable<BaseData<Goods>> queryGoodsSearchList(String memo, int pageNo, int pageSize);

    Observable<BaseData<Goods>> queryGoodsSearchList(String memo, int pageNo, int pageSize, String categoryId);

    Observable<BaseData<Goods>> queryGoodsSearchList(String memo,
                                                     int pageNo,
                                                     int pageSize,
                                                     String categoryId,
                                                     String brandId);

    /**
     * The fixed filters come first and the trailing Map holds any extra named parameters as Object
     * values; ids is a single String.
     */
    Observable<BaseData<Goods>> queryDistributionGoodsAndCategoryList(Long shopId, Long houseId, String date,
                                                                      String ids, Map<String, Object> map);

    /**
     * Unlike the sibling category queries, the result keeps the BaseResp envelope around BaseData,
     * and the input is a generic BaseReq of String keys to Object values instead of typed
     * arguments.
     */
    Observable<BaseResp<BaseData<GoodsCategory>>> querySmallCategory(@NonNull @Body BaseReq<String, Object> body);

    /**
     * Ten arguments, eight of them Strings the compiler cannot tell apart, so a call must follow
     * this exact order; the four- and six-argument overloads below take shorter sets.
     */
    Observable<BaseData<GoodsCategory>> queryShopCategory(Long groupID, Long shopID,
                                                          String price, String houseID,
                                                          String index, String priceType,
                                                          String orders, String sorts,
                                                          String status, String number);

    /**
     * Adds an ids string and a trailing Map; here houseID is the fifth argument, while in the
     * other two queryShopCategory overloads it is the fourth.
     */
    Observable<BaseData<GoodsCategory>> queryShopCategory(Long groupID, Long shopID, String price, String ids,
                                                          String houseID, Map<String, Object> map);

    Observable<BaseData<GoodsCategory>> queryShopCategory(Long groupID, Long shopID, String price, String houseId);


    /**
     * The four queryCategoryAndGoods overloads share groupID, shopID and price and differ only in
     * arity (4, 11, 9 and 10), which is how Java picks among them; because the rest are all
     * Strings, the fourth argument means ids here but houseID, date or categoryIDs in the others.
     */
    Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long groupID, Long shopID, String price, String ids);

    /**
     * pinyin and pinyin2 are separate parameters at positions 6 and 11; both are Strings, so a
     * swap still compiles.
     */
    Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long groupID, Long shopID, String price,
                                                              String houseID,
                                                              String index, String pinyin,
                                                              String orders, String sorts,
                                                              String status, String number, String pinyin2);

    /**
     * Has exactly the same parameter list as the nine-argument querySingleCatANDGoods; only the
     * method name separates the two.
     */
    Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long groupID, Long shopID, String price,
                                                              String date,
                                                              String categoryIDs, String deliverDate,
                                                              String weekMask, String orderDate, String status);

    /**
     * Uses the same filter words as the eleven-argument overload in another order: status comes
     * before orders and sorts here, and number before pinyin.
     */
    Observable<BaseData<GoodsCategory>> queryCategoryAndGoods(Long groupID, Long shopID, String price,
                                                              String categoryIDs,
                                                              String index, String status,
                                                              String orders, String sorts,
                                                              String number, String pinyin);

    Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long groupID, Long shopID, String price, String houseID);

    Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long groupID, Long shopID, String price, String date,
                                                               String categoryIDs, String deliverDate,
                                                               String weekMask, String orderDate, String status);

    /**
     * Equals the nine-argument form above with houseId inserted before date, giving ten arguments.
     */
    Observable<BaseData<GoodsCategory>> querySingleCatANDGoods(Long groupID, Long shopID, String price,
                                                               String houseId, String date, String categoryIDs,
                                                               String deliverDate, String weekMask,
                                                               String orderDate, String status);

    /**
     * Yields a bare list of PurchaseTemplateData rather than BaseData; supplierId and categoryId
     * are Strings while groupId and shopId are Longs.
     */
    Observable<List<PurchaseTemplateData>> queryPurchaseTemplateDetail(Long groupId, String deliveryDate,
                                                                       Long shopId, String supplierId,
                                                                       String categoryId, String pinyin,
                                                                       String searchKey);

    /**
     * Takes one TemplateInfo, despite the parameter name templateID, together with a billID under
     * the orgID.
     */
    Observable<BaseData<PurchaseTemplate>> queryEstimateTemplateAndDetail(Long orgID, Long billID, TemplateInfo templateID);

    Observable<BaseData<Goods>> queryShopGoodsList(QueryGoodsReq req);

    /**
     * type is an int code and values a String; groupId is a String here, though most other methods
     * take it as Long.
     */
    Observable<BaseData<GoodsCategory>> queryGoodsCategoryUnit(String groupId,
                                                               int type, String values);

    /**
     * Accepts the same QueryGoodsReq as queryShopGoodsList, so one request object can feed either
     * call.
     */
    Observable<BaseData<Goods>> queryShopGoodsListByCategories(QueryGoodsReq req);

    Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String keyword);

    /**
     * The three keyword searches differ in arity: keyword alone, keyword with index and size, or
     * groupId first; groupId and keyword are both Strings, so in this form groupId must come
     * first.
     */
    Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String groupId, String keyword, int index, int size);

    Observable<BaseData<Goods>> queryShopGoodsBySearchKey(String keyword, int index, int size);

    Observable<BaseData<Goods>> queryShopGoodsByBarcode(Long shopId, String barCode);

    /**
     * Adds a pinyin string after the barcode to the two-argument form.
     */
    Observable<BaseData<Goods>> queryShopGoodsByBarcode(Long shopId, String barCode, String pinyin);

    /**
     * 获取商品分类列表
     * <p><b>参数：</b></p>
     * output：和响应结果一致，必须包含商品分类信息
     */
    Observable<BaseData<GoodsCategory>> queryGoodsCategory(Long groupId, Long shopId, String output);

    /********************************竟品写入服务*****************************/


    /**
     * 验证品名重复性
     *
     * @param params
     * @return
     */
    Observable<GoodsNameRepetitionResp<Object>> checkSingleGoodsName(@NonNull @Body BaseReq<String, Object> params);

    /**
     * 获取商品编码
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> getSingleGoodsCode(@NonNull @Body BaseReq<String, Object> params);

    /**
     * 获取供应商代码
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> getSingleSupplierCode(@NonNull @Body BaseReq<String, Object> params);


    /**
     * 新增商品
     *
     * @param req
     * @return
     */
    Observable<BaseResp<Object>> addSingleGoods(AddGoodsReq req);

    /**
     * 删除商品
     *
     * @param shopId  店铺Id
     * @param goodsId 商品Id
     * @return BaseResp<Object>
     */
    Observable<BaseResp<Object>> deleteGoods(Long shopId, Long goodsId);


    /**
     * 商品是否在使用中
     *
     * @param shopId  店铺Id
     * @param goodsId 商品Id
     * @return BaseResp<Object>
     */
    Observable<BaseResp<Object>> checkGoodsInUse(Long shopId, Long goodsId);

    /**
     * 新增供应商
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> addSingleSupplier(@NonNull @Body ShopSupply params);

    /**
     * 更新供应商
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> updateSingleSupplier(@NonNull @Body ShopSupply params);

    /**
     * 编辑商品
     *
     * @param req
     * @return
     */
    Observable<BaseResp<Object>> updateSingleGoods(AddGoodsReq req);


    /**
     * 验证品名重复性
     *
     * @param params
     * @return
     */
    Observable<GoodsNameRepetitionResp<Object>> checkShopDefineGoodsName(@NonNull @Body BaseReq<String, Object> params);

    /**
     * 获取自定义商品编码
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> getShopDefineGoodsCode(@NonNull @Body BaseReq<String, Object> params);


    /**
     * 获取自定义供应商代码
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> getShopDefineSupplierCode(@NonNull @Body BaseReq<String, Object> params);

    /**
     * 新增自定义商品
     *
     * @param req
     * @return
     */
    Observable<BaseResp<Object>> addShopDefineGoods(@NonNull @Body AddGoodsReq req);

    /**
     * 更新 自定义商品
     *
     * @param req
     * @return
     */
    Observable<BaseResp<Object>> updateShopDefineGoods(@NonNull @Body AddGoodsReq req);


    /********************************估清服务*****************************/

    Observable<HasGoodsResp<Object>> queryVoucherIsHasGoods(Long voucherID, Long shopID);


    /**
     * Same shape as queryVoucherIsHasGoods with a billID in place of a voucherID; both yield a
     * HasGoodsResp.
     */
    Observable<HasGoodsResp<Object>> queryBillIsHasGoods(Long billID, Long shopID);

    /**
     * Keyed by the Long ordergID and a billDate string, yielding BillPlan rows in BaseData.
     */
    Observable<BaseData<BillPlan>> queryBillControl(Long ordergID, String billDate);

    /**
     * 新增自定义供应商
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> addShopDefineSupplier(@Body @NonNull ShopSupply params);

    /**
     * 更新自定义供应商
     *
     * @param params
     * @return
     */
    Observable<BaseResp<Object>> updateShopDefineSupplier(@Body @NonNull ShopSupply params);

    /**
     * Takes the same generic BaseReq map as the name and code checks instead of typed arguments,
     * and returns goods in BaseData.
     */
    Observable<BaseData<Goods>> queryLatelyStoreOrderGoods(@Body @NonNull BaseReq<String, Object> req);


}
