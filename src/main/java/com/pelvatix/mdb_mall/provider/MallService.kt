/*
 * Wraps each mall order operation in an RxJava Observable. Every method builds a BaseMallReq whose
 * params map holds the caller's ids plus some fixed flags, and sends it through the shared
 * MallAPIService. Two map steps then follow: Precondition.checkSuccess inspects the response, and
 * Precondition.getData pulls out its payload. If either step throws, RxJava ends the stream with
 * onError instead of emitting. Order reads reshape the payload before emitting it, and no call is
 * made until a caller subscribes.
 */
package com.pelvatix.mdb_mall.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvatix.mdb_mall.http.MallAPIService
import com.pelvatix.supplychain.base.domain.Precondition
import com.pelvatix.supplychain.base.http.BaseMallReq
import com.pelvatix.supplychain.base.model.mall.OrderBackParams
import com.pelvatix.supplychain.base.model.mall.OrderBackResp
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp
import com.pelvatix.supplychain.base.model.mall.OrderTakeResp
import com.pelvatix.supplychain.base.model.mall.ProductInfo
import com.pelvatix.supplychain.base.model.mall.ProductResp
import com.pelvatix.supplychain.base.model.mall.ShopParamResp
import com.pelvatix.supplychain.base.provider.IMallService

import io.reactivex.Observable

/**
 * Registered with ARouter under the path /mall/mall, so other modules can obtain it as an
 * IMallService provider.
 */
@Route(path = "/mall/mall")
class MallService : IMallService {

    /**
     * One API handle, read from MallAPIService.service when the object is created and shared by
     * every request method below.
     */
    private val mallApi: MallAPIService = MallAPIService.service

    /**
     * Nothing to prepare here, because mallApi is already set by the field initializer.
     */
    override fun init(context: Context?) {

    }

    override fun printBill(groupId: Long, shopId: Long, subBillNo: String, brandId: Long): Observable<Any> {
        return mallApi.printBill(BaseMallReq(params = mapOf(
            "groupID" to groupId,
            "shopID" to shopId,
            "subBillNo" to subBillNo,
            "brandID" to brandId
        ))).map {
            // Returns the response unchanged so the next map can extract its data; if this check
            // throws, getData never runs.
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    /**
     * The cancelMark flag is fixed at 2 for every cancel, and callers cannot choose another value.
     */
    override fun cancelOrder(cshopId: Long, groupId: Long, userId: Long, brandId: Long, subBillNo: String, cancelReason: String): Observable<Any> {
        return mallApi.mallCancelOrder(BaseMallReq(params = mapOf(
            "cshopID" to cshopId,
            "groupID" to groupId,
            "userID" to userId,
            "brandID" to brandId,
            "subBillNo" to subBillNo,
            "cancelReason" to cancelReason,
            "cancelMark" to 2
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    /**
     * This request uses the keys cshopID and cGroupID, and the map keys must match these exact
     * spellings.
     */
    override fun orderTake(cshopId: Long, cGroupId: Long, subBillNo: String): Observable<OrderTakeResp> {
        return mallApi.mallOrderTake(BaseMallReq(params = mapOf(
            "cshopID" to cshopId,
            "cGroupID" to cGroupId,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun orderBack(params: OrderBackParams): Observable<OrderBackResp> {
        // The request body comes from OrderBackParams.buildOnLineParams, so the key names for this
        // call are defined in that class, not here.
        return mallApi.orderBack(params.buildOnLineParams()).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun getShopParam(shopId: Long, groupId: Long): Observable<ShopParamResp> {
        // The paramKey is always cloud_print_switch, so this method reads only that one shop
        // setting whatever shopId is passed.
        return mallApi.getShopParam(BaseMallReq(params = mapOf(
            "shopID" to shopId,
            "paramKey" to "cloud_print_switch",
            "groupID" to groupId
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun getMallOrderResp(cGroupId: Long, cShopId: Long, subBillNo: String): Observable<OrderResp> {
        // This uses the same getOrder endpoint as getAfterSalesResp. The orderType of 1 here,
        // against 2 there, together with subBillNo rather than refundBillNo, selects which kind of
        // order comes back.
        return mallApi.getOrder(BaseMallReq(params = mapOf(
            "cGroupID" to cGroupId,
            "cShopID" to cShopId,
            "orderType" to 1,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
                .map {
                    // The value returned by convertProductInfos is what subscribers receive, not
                    // the raw payload.
                    it.convertProductInfos()
                }
    }

    override fun getMallOrderList(
        pageNum: Int,
        pageSize: Int,
        cGroupId: Long,
        cShopId: Long,
        searchKey: String,
        date: String,
        subBillStatus: Int,
        subBillTypes: Int,
        deliverType: Int
    ): Observable<List<OrderResp>> {
        // The single date argument is sent as both startTime and endTime, so the range begins and
        // ends on the same value.
        return mallApi.getOrderList(BaseMallReq(params = mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "cGroupID" to cGroupId,
            "cShopID" to cShopId,
            "orderType" to 1,
            "startTime" to date,
            "searchKey" to searchKey,
            "endTime" to date,
            "subBillStatus" to subBillStatus,
            "subBillTypes" to subBillTypes,
            "deliverType" to deliverType
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
                .map {
                    // Only the records of the page are emitted, each passed through
                    // convertProductInfos; any other paging fields of the payload are dropped.
                    it.records.map { item ->
                        item.convertProductInfos()
                    }
                }
    }

    override fun finishOrder(groupId: Long, cshopId: Long, userId: Long, subBillNo: String): Observable<Any> {
        // The confirmMark flag is fixed at 2 on every finish request.
        return mallApi.finishOrder(BaseMallReq(params = mapOf(
            "cshopID" to cshopId,
            "groupID" to groupId,
            "subBillNo" to subBillNo,
            "userID" to userId,
            "confirmMark" to 2
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun getTakeOrderLocation(groupId: Long, shopId: Long, subBillNo: String): Observable<OrderTakeLocationResp> {
        // The keys here are spelled groupId and shopId, unlike the groupID and shopID used
        // elsewhere. The sub-bill number is sent under orderKey, and serviceProvider is a fixed
        // value.
        return mallApi.getOrderTakeLocation(BaseMallReq(params = mapOf(
            "groupId" to groupId,
            "shopId" to shopId,
            "orderKey" to subBillNo,
            "serviceProvider" to "HLL"
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun refundVerify(deliverType: Int, groupId: Long, receiverAddress: String, receiverMobile: String, receiverName: String, refundBillNo: String, refundBillType: Int, reviewer: String, shopId: Long, freightType: Int, freight: Double, subBillNo: String): Observable<Any> {
        // Every argument goes into the map unchanged, with freight kept as a Double; no value is
        // checked before sending.
        return mallApi.refundVerify(BaseMallReq(params = mapOf(
            "deliverType" to deliverType,
            "groupID" to groupId,
            "receiverAddress" to receiverAddress,
            "receiverMobile" to receiverMobile,
            "receiverName" to receiverName,
            "refundBillNo" to refundBillNo,
            "refundBillType" to refundBillType,
            "reviewer" to reviewer,
            "shopID" to shopId,
            "freightType" to freightType,
            "freight" to freight,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun refundPart(groupId: Long, refundAmount: String, refundBillNo: String, refundEmpInfo: String, refundRemark: String, shopId: Long, subBillNo: String): Observable<Any> {
        // The refund amount is sent as the caller's string as-is, and nothing here parses or
        // validates it.
        return mallApi.refundPart(BaseMallReq(params = mapOf(
            "groupID" to groupId,
            "refundAmount" to refundAmount,
            "refundBillNo" to refundBillNo,
            "refundEmpInfo" to refundEmpInfo,
            "refundRemark" to refundRemark,
            "shopID" to shopId,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun refundReject(groupId: Long, refundBillNo: String, rejectionReason: String, reviewer: String, shopId: Long, subBillNo: String): Observable<Any> {
        // The rejection reason and reviewer go through unchanged; only the endpoint distinguishes
        // this call from refundAll and refundPart.
        return mallApi.refundReject(BaseMallReq(params = mapOf(
            "groupID" to groupId,
            "refundBillNo" to refundBillNo,
            "rejectionReason" to rejectionReason,
            "reviewer" to reviewer,
            "shopID" to shopId,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun refundAll(groupId: Long, refundBillNo: String, refundEmpInfo: String, refundRemark: String, shopId: Long, subBillNo: String): Observable<Any> {
        // This takes the same fields as refundPart except refundAmount.
        return mallApi.refundAll(BaseMallReq(params = mapOf(
            "groupID" to groupId,
            "refundBillNo" to refundBillNo,
            "refundEmpInfo" to refundEmpInfo,
            "refundRemark" to refundRemark,
            "shopID" to shopId,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun writeOff(cshopId: Long, groupId: Long, userId: Long, subBillNo: String): Observable<Any> {
        // The write-off request carries the same four ids as finishOrder, but without a
        // confirmMark flag.
        return mallApi.mallWriteOff(BaseMallReq(params = mapOf(
            "cshopID" to cshopId,
            "groupID" to groupId,
            "userID" to userId,
            "subBillNo" to subBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

    override fun getAfterSalesResp(cGroupId: Long, cShopId: Long, refundBillNo: String): Observable<OrderResp> {

        // Same endpoint as getMallOrderResp, but orderType 2 and a refundBillNo select the
        // after-sales record.
        return mallApi.getOrder(BaseMallReq(params = mapOf(
            "cGroupID" to cGroupId,
            "cShopID" to cShopId,
            "orderType" to 2,
            "refundBillNo" to refundBillNo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
                .map { resp ->
                    with(resp.productInfos) {
                        // Group products by parent id; top-level products have parent id 0
                        val realMap = mutableMapOf<Long?, MutableList<ProductResp>>()

                        forEach {
                            // Buckets every product by relationProductDetailID, so products
                            // sharing a parent land in one list and a null parent id gets its own
                            // bucket.
                            realMap.getOrPut(it.relationProductDetailID) { mutableListOf() }.add(it)
                        }

                        // Only the bucket with key 0 is walked. For example, with A (id 5, parent
                        // 0), B (id 7, parent 5) and C (id 9, parent 7), A gets childProducts [B],
                        // while C is attached to nothing because B is never walked.
                        realMap[0]?.forEach {
                            if (realMap.containsKey(it.id)) {
                                // The containsKey check already guarantees a list here; the
                                // empty-list fallback only satisfies the nullable map lookup.
                                it.childProducts = realMap[it.id] ?: listOf()
                            }
                        }

                        // Mutates resp in place and returns it through apply; that becomes the
                        // value of the with block and is what subscribers receive. When no product
                        // has parent 0, productInfos becomes empty.
                        resp.apply {
                            productInfos = realMap[0] ?: listOf()
                        }
                    }
                }
    }

    override fun getAfterSalesList(pageNum: Int, pageSize: Int, cGroupId: Long, cShopId: Long, searchKey: String, refundBillStatus: Int, refundBillStatusStr: String): Observable<List<OrderResp>> {
        // A status of 2 leaves out the refundBillStatus key and filters only by
        // refundBillStatusStr; any other value sends both keys.
        val params = if (2 == refundBillStatus) {
            mapOf(
                "pageNum" to pageNum,
                "pageSize" to pageSize,
                "cGroupID" to cGroupId,
                "cShopID" to cShopId,
                "orderType" to 2,
                "searchKey" to searchKey,
                "refundBillStatusStr" to refundBillStatusStr
            )
        } else {
            mapOf(
                "pageNum" to pageNum,
                "pageSize" to pageSize,
                "cGroupID" to cGroupId,
                "cShopID" to cShopId,
                "orderType" to 2,
                "searchKey" to searchKey,
                "refundBillStatus" to refundBillStatus,
                "refundBillStatusStr" to refundBillStatusStr
            )
        }

        // Records are emitted as returned, without the convertProductInfos step that
        // getMallOrderList applies.
        return mallApi.getOrderList(BaseMallReq(params = params))
                .map {
                    Precondition.checkSuccess(it)
                    it
                }.map { Precondition.getData(it) }
                .map { it.records }
    }

    override fun prepareGoods(cshopId: Long, groupId: Long, userId: Long, subBillNo: String, productInfo: MutableList<ProductInfo>): Observable<Any> {
        // The productInfo list is put into the params map as the object itself; how it is written
        // into the request is left to BaseMallReq and the API layer.
        return mallApi.mallPrepareGoods(BaseMallReq(params = mapOf(
            "cshopID" to cshopId,
            "groupID" to groupId,
            "userID" to userId,
            "subBillNo" to subBillNo,
            "productInfo" to productInfo
        ))).map {
            Precondition.checkSuccess(it)
            it
        }.map { Precondition.getData(it) }
    }

}
