/*
 * Acts as the bill provider behind IBillService and is registered with ARouter under the
 * "/bill/bill" path. Each public method builds a key-value request with BaseReq, calls the
 * matching endpoint on a BillAPIService made for HttpConfig.HOST, and returns the resulting
 * Observable. Most calls are then mapped through a step that runs Precondition.checkSuccess, a
 * step that pulls the payload out with Precondition.getData, and sometimes a step that fills
 * derived fields on the records in place. Nothing is stored between calls; the only outside state
 * read is HttpConfig, UserConfig's order-unit switch and RightUtils permissions.
 */
package com.pelvatix.mdb_bill.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvatix.mdb_bill.http.BillAPIService
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.Precondition
import com.pelvatix.supplychain.base.http.BaseData
import com.pelvatix.supplychain.base.http.BaseReq
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.baking.BakingBillData
import com.pelvatix.supplychain.base.model.baking.BakingBillResp
import com.pelvatix.supplychain.base.model.baking.BakingData
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.baking.BillControlData
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import com.pelvatix.supplychain.base.model.bill.BillListResp
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType
import com.pelvatix.supplychain.base.model.bill.PurchaseData
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate
import com.pelvatix.supplychain.base.provider.IBillService
import com.pelvatix.supplychain.base.util.RightUtils
import com.pelvatix.supplychain.util.JsonUtils
import com.pelvatix.supplychain.util.Md5Utils

import io.reactivex.Observable

@Route(path = "/bill/bill")
class BillService : IBillService {

    /**
     * Nothing is set up here, because the service keeps no state of its own and builds its API
     * client on demand.
     */
    override fun init(context: Context) {

    }


    /**
     * Hands the response back unchanged so the check can sit inside an Rx map step; if
     * checkSuccess throws, RxJava turns that into an onError for the subscriber.
     */
    private fun checkDeleteBillResp(resp: BaseResp<Any>): BaseResp<Any> {
        Precondition.checkSuccess(resp)
        return resp
    }

    /**
     * A new service is created on every access from the current HttpConfig.HOST, so nothing is
     * cached and a host change applies to the next request.
     */
    private val billApi: BillAPIService
        get() = BillAPIService.createService(HttpConfig.HOST)

    /**
     * Sends only selected purchase fields (allot, audit step, bill and distribution) with the
     * detail list and checkLevels, not the whole purchase object as insert and update do.
     */
    override fun bakingCheckBill(groupID: Long, purchase: PurchaseBill, detailList: List<PurchaseDetail>, checkLevels: String): Observable<BakingBillResp> {
        val request = BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("allotID",
                        purchase.allotID)
                .put("allotType",
                        purchase.allotType)
                .put("auditStep",
                        purchase.auditStep)
                .put("billID",
                        purchase.billID)
                .put("checkLevels",
                        checkLevels)
                .put("distributionID",
                        purchase.distributionID)
                .put("distributionName",
                        purchase.distributionName)
                .put("purchaseDetail",
                        detailList)
                .create<String, Any>()

        // The check result is returned as is; no data is extracted.
        return billApi.checkBill(request)
                .map { checkCheckBakingBillResp(it) }
    }

    override fun bakingInsertBill(groupID: Long, purchase: PurchaseBill, detailList: List<PurchaseDetail>): Observable<BakingBillResp> {
        val body = BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("purchase",
                        purchase)
                .put("purchaseDetail",
                        detailList)
                .create<String, Any>()
        // trace id is the MD5 of the serialized request body
        val traceID = Md5Utils.md5(
                JsonUtils.toJson(body))
        // Because the trace ID is a hash of the body, two inserts whose bodies serialize to the
        // same JSON carry the same trace ID.
        return billApi.insertBill(body,
                traceID)
                .map { checkInsertBakingBillResp(it) }
    }

    /**
     * The bill IDs string is forwarded under the key "billIDs" exactly as given.
     */
    override fun bakingDeleteBill(groupID: Long, bilIDs: String): Observable<BaseResp<Any>> {
        val body = BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("billIDs",
                        bilIDs)
                .create<String, Any>()
        return billApi.deleteBill(body)
                .map { checkDeleteBillResp(it) }
    }

    /**
     * Fixed isPromotionView "0"; the payload is cast to non-null BakingBillData, so a null payload
     * makes the cast throw and the stream ends with an error before the records are filled.
     */
    override fun bakingQueryBillDetail(groupID: Long, billID: Long): Observable<BakingBillData> {
        return billApi.queryBillDetail(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("billID",
                        billID)
                .put("isPromotionView",
                        "0")
                .create())
                .map { checkCheckBakingBillDataResp(it) }
                .map { extractBakingBillData(it) }
                .map { fillBakingTemplateRecords(it) }
    }

    /**
     * Same body shape as bakingInsertBill, but no trace ID is computed or sent.
     */
    override fun bakingUpdateBill(groupID: Long, purchase: PurchaseBill, detailList: List<PurchaseDetail>): Observable<BakingBillResp> {
        return billApi.updateBill(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("purchase",
                        purchase)
                .put("purchaseDetail",
                        detailList)
                .create())
                .map { checkUpdateBakingBillResp(it) }
    }

    override fun hasHistoryInventory(groupID: Long, demandID: Long, houseID: Long,
                                     inventoryDate: String): Observable<InventoryHistoryResp> {
        val request = BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("demandID",
                        demandID)
                .put("houseID",
                        houseID)
                .put("inventoryDate",
                        inventoryDate)
                .create<String, Any>()

        // Unlike the other calls, the raw response is returned with no success check, so callers
        // must inspect it themselves.
        return billApi.hasHistoryInventory(request)
    }

    /**
     * Goes to the queryBillList endpoint; allotIDs is a single Long here, sent under the plural
     * key.
     */
    override fun queryBakingData(groupID: Long, demandID: Long, demandType: Int,
                                 allotIDs: Long): Observable<BakingData> {
        return billApi.queryBillList(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("demandID",
                        demandID)
                .put("demandType",
                        demandType)
                .put("allotIDs",
                        allotIDs)
                .create())
                .map { checkCheckBakingDataResp(it) }
                .map { extractBakingData(it) }
    }

    /**
     * demandName and distributionName are sent as empty strings; the demandName argument is only
     * used afterwards, when assignAllotInfo stamps it onto every record.
     */
    override fun queryBillTemplateDetail(groupID: Long, demandID: Long, demandName: String,
                                         distributionID: Long, billDate: String, billExecuteDate: String,
                                         templateIDs: String): Observable<MutableList<BakingTemplateData>> {
        return billApi.queryBillTemplateDetail(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("demandID",
                        demandID)
                .put("demandName",
                        "")
                .put("distributionID",
                        distributionID)
                .put("distributionName",
                        "")
                .put("billDate",
                        billDate)
                .put("billExecuteDate",
                        billExecuteDate)
                .put("templateIDs",
                        templateIDs)
                .put("isOrdered",
                        "1")
                .put("isSuppositionalGoods",
                        "")
                .create())
                .map { checkCheckBakingTemplateDataResp(
                        it) }
                .map { extractBakingTemplateData(it) }
                .map { assignAllotInfo(billExecuteDate,
                        demandID,
                        demandName,
                        it) }
    }

    /**
     * The costID argument is sent under the "demandID" key.
     */
    override fun queryNowBillControl(groupID: Long, costID: Long): Observable<BillControlData> {
        return billApi.queryNowBillControl(
                BaseReq.newBuilder()
                        .put("groupID", groupID)
                        .put("demandID", costID)
                        .create())
                .map { checkQueryNowBillControlResp(it) }
                .map { extractBillControlData(it) }
    }

    /**
     * After the check and extraction, fillPurchaseGoodsPrice sets the display quantity and unit
     * price on every record.
     */
    override fun queryPurchaseBillDetail(groupID: Long, billID: Long): Observable<PurchaseData> {
        return billApi.queryPurchaseBillDetail(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .put("billID",
                        billID)
                .create())
                .map { checkPurchaseBillDataResp(it) }
                .map { extractPurchaseData(it) }
                .map { fillPurchaseGoodsPrice(it) }
    }

    /**
     * Missing records become an empty list, then items the user lacks rights for are dropped.
     */
    override fun queryPurchaseCategoryType(groupID: Long): Observable<MutableList<PurchaseCategoryType>> {
        return billApi.queryPurchaseCategoryType(BaseReq.newBuilder()
                .put("groupID",
                        groupID)
                .create())
                .map { checkCheckCategoryResp(it) }
                .map { extractCategoryData(it) }
                .map { getCategoryRecords(it) }
                .map { filterCategoryTypes(it) }
    }

    /**
     * Template type 3 and both authority flags "1" are fixed; only groupID and demandID vary.
     */
    override fun queryTemplateListOnControl(groupID: Long, demandID: Long,
                                            extraID: Long): Observable<MutableList<PurchaseTemplate>> {
        return billApi.queryTemplateListOnControl(BaseReq.newBuilder()
                .put("groupID", groupID)
                .put("demandID", demandID)
                .put("goodsCategoryAuthority", "1")
                .put("supplierAuthority", "1")
                .put("templateType", 3)
                .create())
                .map { checkCheckTemplateResp(it) }
                .map { extractTemplateData(it) }
                .map { getTemplateRecords(it) }
    }

    /**
     * No groupID is sent and all filters go as strings; the success check is inline, and the
     * emitted value is the page wrapper from getData.
     */
    override fun queryPurchaseBillListForMobile(beginDate: String, endDate: String, pageNo: String,
                                                demandID: String, billStatus: String,
                                                distributionID: String): Observable<BaseData<BillListResp>> {
        return billApi.queryPurchaseBillListForMobile(BaseReq.newBuilder()
                .put("beginDate", beginDate)
                .put("endDate", endDate)
                .put("pageNo", pageNo)
                .put("demandID", demandID)
                .put("billStatus", billStatus)
                .put("distributionID", distributionID)
                .create())
                .map {
                    Precondition.checkSuccess(it)
                    it
                }
                .map { Precondition.getData(it) }
    }

    /**
     * demandType is fixed to "0" and a single bill ID is sent under "billIDs".
     */
    override fun reversePurchase(groupID: Long, billIDs: Long): Observable<BaseResp<Any>> {
        return billApi.updateReversePurchase(BaseReq.newBuilder()
                .put("groupID", groupID)
                .put("billIDs", billIDs)
                .put("demandType", "0")
                .create())
                .map { checkUpdateReverseResp(it) }
    }


    private fun checkCheckCategoryResp(resp: BaseResp<BaseData<PurchaseCategoryType>>): BaseResp<BaseData<PurchaseCategoryType>> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractCategoryData(resp: BaseResp<BaseData<PurchaseCategoryType>>): BaseData<PurchaseCategoryType> {
        return Precondition.getData(resp) as BaseData<PurchaseCategoryType>
    }

    private fun getCategoryRecords(data: BaseData<PurchaseCategoryType>): MutableList<PurchaseCategoryType> {
        // A null records list turns into a new empty list, so the filter step always gets a list
        // it can iterate.
        return data.records ?: arrayListOf()
    }

    /**
     * Keeps every item except those with itemCode "232" when the user lacks the
     * "mendianbao.zengpincaigou.add" right, in their original order; e.g. [A:"232", B:"100"]
     * without the right gives [B], and with it gives [A, B].
     */
    private fun filterCategoryTypes(data: MutableList<PurchaseCategoryType>):
            MutableList<PurchaseCategoryType> {
        val filteredList = mutableListOf<PurchaseCategoryType>()
        data.forEach {
            if (it.itemCode == "232"
                    && !RightUtils.checkRight("mendianbao.zengpincaigou.add")) {
                // A labeled return inside forEach skips only this item, working like continue.
                return@forEach
            }
            filteredList.add(it)
        }
        return filteredList
    }


    private fun checkUpdateReverseResp(resp: BaseResp<Any>): BaseResp<Any> {
        Precondition.checkSuccess(resp)
        return resp
    }


    private fun checkCheckTemplateResp(resp: BaseResp<BaseData<PurchaseTemplate>>): BaseResp<BaseData<PurchaseTemplate>> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractTemplateData(resp: BaseResp<BaseData<PurchaseTemplate>>): BaseData<PurchaseTemplate> {
        return Precondition.getData(resp) as BaseData<PurchaseTemplate>
    }

    private fun getTemplateRecords(data: BaseData<PurchaseTemplate>):
            MutableList<PurchaseTemplate> {
        return data.records ?: arrayListOf()
    }


    private fun checkPurchaseBillDataResp(resp: BaseResp<PurchaseData?>): BaseResp<PurchaseData?> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractPurchaseData(resp: BaseResp<PurchaseData?>): PurchaseData {
        return Precondition.getData(resp) as PurchaseData
    }

    /**
     * Changes each record in place and returns the same object. With the order-unit switch on and
     * extfield4 non-zero, extfield4 is the conversion factor: transNum 24, extfield4 6 and
     * taxPrice 2.5 give showGoodsNum 4.0 and goodsPrice 15.0. Otherwise goodsNum and taxPrice are
     * used as they stand.
     */
    private fun fillPurchaseGoodsPrice(data: PurchaseData): PurchaseData {
        data.records.forEach {
            val price: Double
            if (UserConfig.isPurchaseShowOrder()
                    && it.extfield4 != 0.0) {
                it.orderUnitper = it.extfield4
                it.showGoodsNum = it.transNum / it.extfield4
                //切换单位后，字段不同，且计算方式不同
                price = it.taxPrice * it.extfield4
            } else {
                it.showGoodsNum = it.goodsNum
                //切换单位后，字段不同，且计算方式不同
                price = it.taxPrice
            }
            it.goodsPrice = price
        }
        return data
    }

    private fun checkQueryNowBillControlResp(resp: BaseResp<BillControlData?>):
            BaseResp<BillControlData?> {
        Precondition.checkSuccess(resp)
        return resp
    }

    /**
     * The payload may be null, and RxJava 2 does not allow a map step to return null, so a null
     * payload here ends the stream with a NullPointerException.
     */
    private fun extractBillControlData(resp: BaseResp<BillControlData?>): BillControlData? {
        return Precondition.getData(resp) as BillControlData?
    }


    private fun checkCheckBakingTemplateDataResp(resp: BaseResp<MutableList<BakingTemplateData>>): BaseResp<MutableList<BakingTemplateData>> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractBakingTemplateData(resp: BaseResp<MutableList<BakingTemplateData>>):
            MutableList<BakingTemplateData> {
        return Precondition.getData(resp) as MutableList<BakingTemplateData>
    }

    /**
     * Stamps every detail of every template: the execute date, the current template name and ID
     * kept as the source template, the demand ID as a string plus the given name as allot fields,
     * and unitper from purchaseUnitper.
     */
    private fun assignAllotInfo(
            billExecuteDate: String,
            demandID: Long,
            demandName: String,
            list: MutableList<BakingTemplateData>):
            MutableList<BakingTemplateData> {
        list.forEach {
            it.records.forEach { detail ->
                detail.billExecuteDate = billExecuteDate
                detail.sourceTemplate = detail.templateName
                detail.sourceTemplateID = detail.templateID
                detail.templateName = detail.templateName
                detail.templateID = detail.templateID
                detail.allotID = demandID.toString()
                detail.allotName = demandName

                // Unlike the two fill methods, this copies extfield4 into orderUnitper even when
                // it is zero.
                if (UserConfig.isPurchaseShowOrder()) {
                    detail.orderUnitper = detail.extfield4
                }

                detail.unitper = detail.purchaseUnitper
            }
        }
        return list
    }

    private fun checkCheckBakingDataResp(resp: BaseResp<BakingData?>): BaseResp<BakingData?> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractBakingData(resp: BaseResp<BakingData?>): BakingData? {
        return Precondition.getData(resp) as BakingData?
    }

    /**
     * These three checks differ only in the call they guard; each passes the response through
     * after checkSuccess.
     */
    private fun checkInsertBakingBillResp(resp: BakingBillResp): BakingBillResp {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun checkCheckBakingBillResp(resp: BakingBillResp): BakingBillResp {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun checkUpdateBakingBillResp(resp: BakingBillResp): BakingBillResp {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun checkCheckBakingBillDataResp(resp: BaseResp<BakingBillData?>): BaseResp<BakingBillData?> {
        Precondition.checkSuccess(resp)
        return resp
    }

    private fun extractBakingBillData(resp: BaseResp<BakingBillData?>): BakingBillData {
        return Precondition.getData(resp) as BakingBillData
    }

    /**
     * Copies each template's ID, name and supplier fields onto its records and sets the display
     * quantity and tax amount; a null template ID becomes an empty string.
     */
    private fun fillBakingTemplateRecords(data: BakingBillData): BakingBillData {
        // The list that map returns is thrown away; only its side effect on the records matters.
        data.templates.map { template ->
            template.records.forEach {
                it.templateID = template.templateID?.toString() ?: ""
                it.templateName = template.templateName
                it.templateSupplierID = template.templateSupplierID
                it.templateSupplierName = template.templateSupplierName
                it.templateSupplierType = template.templateSupplierType

                val num: Double
                if (UserConfig.isPurchaseShowOrder()
                        && it.extfield4 != 0.0) {
                    it.orderUnitper = it.extfield4
                    // Example: transNum 24 and extfield4 6 give showGoodsNum 4.0; when the switch
                    // is off or extfield4 is 0, goodsNum is shown instead.
                    num = it.transNum / it.extfield4
                } else {
                    num = it.goodsNum
                }
                it.showGoodsNum = num
                it.unitper = it.purchaseUnitper
                // The tax amount always uses transNum whatever the display unit, e.g. taxPrice 2.5
                // × transNum 24 = 60.0.
                it.taxAmount = it.taxPrice * it.transNum
            }
            template.records
        }
        return data
    }
}
