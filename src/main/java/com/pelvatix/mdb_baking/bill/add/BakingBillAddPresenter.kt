/*
 * Drives the screen that creates, edits, saves, submits and checks a baking purchase bill. It
 * keeps one PurchaseBill in memory and sends selection changes to the view through showPurchase.
 * The bill starts with defaults from UserConfig and takes its category from a cached list that
 * start loads once. Opening an existing bill through selectPurchase replaces it wholesale. Each
 * server call goes through IBillService with the same scheduler, loading indicator and
 * lifecycle-bound disposal chain, and failures are shown either as a plain dialog or through
 * handleError, which turns known response codes into lists of offending goods.
 */
package com.pelvatix.mdb_baking.bill.add

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_baking.util.format
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.http.BaseData
import com.pelvatix.supplychain.base.http.BaseResp
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.baking.BakingBillResp
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate
import com.pelvatix.supplychain.base.provider.IBillService
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.JsonUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * When constructed with a null view, the presenter is unusable until register is called, because
 * mView is lateinit and every request reads mView.owner for disposal.
 */
class BakingBillAddPresenter(view: IBakingBillAddContract.IBakingBillAddView?) : IBakingBillAddContract.IBakingBillAddPresenter{

    /**
     * Looked up through ARouter by its route path and cast to IBillService, so construction throws
     * if the route does not resolve to that type.
     */
    private val billService = ARouter.getInstance().build("/bill/bill").navigation() as IBillService
    /**
     * Makes start trigger the initial category load only once, even if start is called again.
     */
    private var mFirst: Boolean = true
    private lateinit var mView: IBakingBillAddContract.IBakingBillAddView
    /**
     * Holds the categories from the last successful query, kept even when empty;
     * loadPurchaseCategory(true) and resetCategory both read it.
     */
    private var mCategories: List<PurchaseCategoryType>? = null
    /**
     * The single bill being edited. It gets defaults at construction, is changed by the select and
     * save methods, and is replaced by the server record in selectPurchase. A billID of 0 marks a
     * bill that has not been inserted yet.
     */
    private var purchase: PurchaseBill = createPurchase()

    override fun getPurchase(): PurchaseBill = purchase

    init {
        if (view != null) register(view)
    }

    companion object {
        fun newInstance(view: IBakingBillAddContract.IBakingBillAddView): BakingBillAddPresenter {
            return BakingBillAddPresenter(view)
        }
    }

    /**
     * Only the first call queries categories, and it passes show false so the result sets a
     * category on the bill instead of calling showCategory.
     */
    override fun start() {
        if (mFirst) {
            mFirst = false
            this.loadPurchaseCategory(false)
        }
    }

    override fun register(view: IBakingBillAddContract.IBakingBillAddView) {
        mView = view
    }

    /**
     * Builds the default bill. The allot side is the user's own org, and distribution and supplier
     * are both the demand org. The bill date is today and the execute date is one day later, both
     * as yyyyMMdd strings. Demand type 0, bill type 2 and supplier type "1" are fixed.
     */
    private fun createPurchase(): PurchaseBill {
        val bill = PurchaseBill()
        bill.setAllotID(UserConfig.getOrgID())
        bill.setAllotName(UserConfig.getOrgName())
        bill.setBillCreateBy(UserConfig.getUserId())
        val date = Calendar.getInstance()
        bill.setBillDate(CalendarUtils.formatDate(date.time, "yyyyMMdd"))
        bill.setBillExecuteDate(CalendarUtils.formatDate(CalendarUtils.addDays(date.time, 1), "yyyyMMdd"))
        bill.setDemandType(0)
        bill.setBillType(2)
        bill.setDistributionID(UserConfig.getDemandOrgID())
        bill.setDistributionName(UserConfig.getDemandOrgName())
        bill.setSupplierID(UserConfig.getDemandOrgID())
        bill.setSupplierName(UserConfig.getDemandOrgName())
        bill.setPurchaseSupplierType("1")
        return bill
    }

    /**
     * 检测采购单错误
     */
    private fun handleError(e: UseCaseException) {
        // Without a tag there is no server response to inspect, so the raw exception is shown.
        // Otherwise the tag must be a BaseResp, or the cast below throws.
        if (e.tag == null) {
            mView.showDialog(e)
            return
        }
        val resp = e.tag as BaseResp<*>
        // The two codes after the first apply only when the response carries data. Both pass the
        // goods from getRecords to showErrorGoods: the code ending 50011 with isAgent true, which
        // reports missing prices, and the code ending 50008 with false, which reports rule
        // problems. Any other case falls back to showing the exception.
        when {
            "0011611100020008" == resp.code -> {
                // For this code, msg is parsed as a JSON list of offending details, and a parse
                // failure is swallowed, leaving the list empty. An empty list makes msg appear as
                // plain text beside an empty list; otherwise the parsed goods appear under a fixed
                // heading.
                var tmpList = mutableListOf<PurchaseDetail>()
                try {
                    tmpList = JsonUtils.parseList(resp.msg, PurchaseDetail::class.java)
                }catch (ex:Exception){}
                if (CommonUitls.isCollectionEmpty(tmpList)){
                    val list = ArrayList<PurchaseDetail>()
                    val message = resp.msg
                    mView.showDialog(list, message)
                }else{
                    mView.showDialog(tmpList, "不符合要求")
                }
            }
            ("0011611100050011" == resp.code && resp.data != null) ->
                showErrorGoods(getRecords(e), true)
            ("0011611100050008" == resp.code && resp.data != null) ->
                showErrorGoods(getRecords(e), false)
            else -> mView.showDialog(e)
        }
    }

    /**
     * Returns the goods only when data is a BaseData whose first record is a PurchaseDetail; later
     * elements are not checked. Any other shape, including an empty records list, yields a new
     * empty list, and showErrorGoods ignores that.
     */
    fun getRecords(e: UseCaseException): MutableList<PurchaseDetail> {
        val resp = e.tag as BaseResp<*>
        val data = resp.data
        if (data is BaseData<*>) {
            val records = data.records
            if (records != null && records!!.isNotEmpty()) {
                if (records[0] is PurchaseDetail) {
                    return records as MutableList<PurchaseDetail>
                }
            }
        }
        return mutableListOf()
    }

    /**
     * With show true and a non-empty cache, the view is fed from the cache without a request,
     * while show false always queries again. A result replaces the cache before the empty check,
     * so an empty result is cached and only triggers a toast.
     */
    override fun loadPurchaseCategory(show: Boolean) {
        if (mCategories?.isNotEmpty() == true && show) {
            mView.showCategory(mCategories!!)
            return
        }
        billService.queryPurchaseCategoryType(UserConfig.getGroupID())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<List<PurchaseCategoryType>>() {
                    override fun onSuccess(t: List<PurchaseCategoryType>) {
                        mCategories = t
                        if (t.isEmpty()) {
                            mView.showToast("没有获取到订单类型")
                            return
                        }
                        // True hands the list to the view for choosing; false applies it to the
                        // bill through resetCategory.
                        if (show) {
                            mView.showCategory(t)
                        } else {
                            resetCategory()
                        }
                    }

                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }
                })
    }

    /**
     * Keeps the bill's category in line with the loaded list. An unset category takes the first
     * entry, and a set one is matched by itemCode. When nothing matches, selectCategory receives
     * null and the bill keeps its current values.
     */
    private fun resetCategory() {
        if (mCategories == null) return
        if (purchase.getBillCategory().isNullOrEmpty()) {
            selectCategory(mCategories!![0])
        } else {
            val type = mCategories!!.firstOrNull { it.itemCode == purchase.getBillCategory() }
            selectCategory(type)
        }
    }

    /**
     * Copies both code and display value so the two never diverge, then redisplays the bill; a
     * null type changes nothing.
     */
    override fun selectCategory(type: PurchaseCategoryType?) {
        if (type == null) return
        purchase.setBillCategory(type.itemCode)
        purchase.setBillCategoryName(type.itemvalue)
        mView.showPurchase(purchase)
    }

    /**
     * Stores the date string as given, without a format check. selectTemplate relies on this to
     * write its arrival date to the bill before reading it back.
     */
    override fun selectBillExecuteDate(date: String) {
        purchase.setBillExecuteDate(date)
        mView.showPurchase(purchase)
    }

    override fun savePurchase(remark: String, detailList: List<PurchaseDetail>) {
        purchase.setBillRemark(remark)
        // Template names and IDs from the details are de-duplicated with a set that keeps
        // first-seen order, then comma-joined. For example, details from templates A, B, A give
        // "A,B".
        purchase.setSourceTemplate(detailList.map { it.getSourceTemplate() }.toSet().joinToString(","))
        purchase.setSourceTemplateID(detailList.map { it.getSourceTemplateID() }.toSet().joinToString(","))

        // A billID of 0 means the bill was never stored, so it is inserted. On success the
        // returned billID is parsed and kept, so the next save updates that bill instead of
        // inserting a second one.
        val insertOrUpdate = when (purchase.getBillID()) {
            0L -> billService.bakingInsertBill(UserConfig.getGroupID(), purchase, detailList)
            else -> billService.bakingUpdateBill(UserConfig.getGroupID(), purchase, detailList)
        }
        insertOrUpdate.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<BakingBillResp>() {
                    override fun onSuccess(t: BakingBillResp) {
                        purchase.setBillID(CommonUitls.parseYuanLong(t.billID))
                        purchase.setAuditStep(t.auditStep)
                        mView.showSaveComplete(t)
                    }

                    override fun onFailure(e: UseCaseException) {
                        handleError(e)
                    }
                })

    }

    /**
     * Always sends an update after resetting the distribution side to the demand org. Unlike
     * savePurchase, it leaves the template fields untouched and copies neither billID nor audit
     * step from the response.
     */
    override fun updatePurchase(remark: String, detailList: List<PurchaseDetail>) {
        purchase.setDistributionID(UserConfig.getDemandOrgID())
        purchase.setDistributionName(UserConfig.getDemandOrgName())
        billService.bakingUpdateBill(UserConfig.getGroupID(), purchase, detailList)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe { mView.showLoading() }
            .doFinally { mView.hideLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
            .subscribe(object : DefaultObserver<BakingBillResp>() {
                override fun onSuccess(t: BakingBillResp) {
                    mView.showSaveComplete(t)
                }

                override fun onFailure(e: UseCaseException) {
                    handleError(e)
                }
            })
    }

    /**
     * Deletes by the given ID, sent as a string, and leaves the in-memory bill unchanged; on
     * success only the view is notified.
     */
    override fun deletePurchase(billID: Long) {
        billService.bakingDeleteBill(UserConfig.getGroupID(), billID.toString())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<BaseResp<Any?>>(){
                    override fun onSuccess(t: BaseResp<Any?>) {
                        mView.showDeleteComplete()
                    }

                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }
                })
    }

    override fun selectTemplate(templates: List<PurchaseTemplate>) {
        // Does nothing when no shop is configured. The first template decides the arrival date, so
        // the list must not be empty. An empty or "0" arrival date becomes tomorrow in yyyyMMdd
        // form.
        val shop = UserConfig.getShop() ?: return
        val arrivalDate = if (templates[0].getArrivalDate().isNullOrEmpty() || "0" == templates[0].getArrivalDate()) {
            CalendarUtils.addDays(Date(), 1).format("yyyyMMdd")
        } else {
            templates[0].getArrivalDate()
        }
        // Going through selectBillExecuteDate writes the date to the bill and redisplays it, so
        // the query below reads it back as arrivalDateSelected.
        selectBillExecuteDate(arrivalDate)
        val groupID = UserConfig.getGroupID()
        // The query takes distribution from the shop's orgID and supplier from its demandOrgID,
        // both read from the shop object rather than from the bill.
        val distributionID = shop.orgID
        val distributionName = shop.orgName
        val supplierID = shop.demandOrgID
        val billDate = purchase.getBillDate()
        val arrivalDateSelected = purchase.getBillExecuteDate()
        // The shown transform turns each template into one segment, and the segments are
        // comma-joined into a single query parameter.
        val templateParam =
            templates.joinToString(",", transform = BakingBillAddPresenterSelectTemplateClosure)
        billService.queryBillTemplateDetail(groupID, distributionID, distributionName, supplierID, billDate, arrivalDateSelected, templateParam)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<List<BakingTemplateData>>(){
                    override fun onSuccess(data: List<BakingTemplateData>) {
                        mView.showTemplate(data)
                    }

                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }
                })
    }

    /**
     * Only pur's billID is used; the full bill and its saved lines come from the server. The
     * server's bill record replaces purchase before the template query runs.
     */
    override fun selectPurchase(pur: PurchaseBill) {
        val shop = UserConfig.getShop() ?: return
        val groupID = UserConfig.getGroupID()
        val billID = pur.getBillID()
        billService.bakingQueryBillDetail(groupID, billID)
                .flatMap {
                    purchase = it.record
                    // Indexes the saved lines by sourceTemplateID and goodsID joined with an
                    // underscore, so template 12 and goods 34 give "12_34". If two lines share a
                    // key, toMap keeps the last one.
                    val tmp =
                        it.templates.map { template -> template.records.map { record -> "${record.sourceTemplateID}_${record.goodsID}" to record } }
                            .flatten().toMap()
                    val distributionID = shop.orgID
                    val distributionName = shop.orgName
                    val supplierID = shop.demandOrgID
                    val billDate = purchase.getBillDate()
                    val arrivalDateSelected = purchase.getBillExecuteDate()
                    val templateParam =
                        it.templates.joinToString(",", transform = BakingBillAddPresenterSelectPurchaseClosure1x1)
                    // Template detail is queried again with the loaded bill's dates, and the saved
                    // entries are then laid over that fresh list.
                    return@flatMap billService.queryBillTemplateDetail(UserConfig.getGroupID(), distributionID, distributionName, supplierID, billDate, arrivalDateSelected, templateParam)
                        .map { list ->
                            list.forEach {
                                // A fresh record with a matching key takes the saved quantities,
                                // prices, tax and remark. Records without a saved line keep the
                                // server's values, and saved lines whose key has no fresh record
                                // are not carried over.
                                it.getRecords().forEach { record ->
                                    tmp["${record.getTemplateID()}_${record.getGoodsID()}"]?.let { detail ->
                                        record.setGoodsNum(detail.getGoodsNum())
                                        record.setTransNum(detail.getTransNum())
                                        record.setShowGoodsNum(detail.getShowGoodsNum())
                                        record.setTotalPrice(detail.getTotalPrice())
                                        record.setTaxAmount(detail.getTaxAmount())
                                        record.setDetailRemark(detail.getDetailRemark())
                                    }
                                }
                            }
                            return@map list
                        }
                }
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<List<BakingTemplateData>>(){
                    // The category is re-resolved only after the new bill is in place, so the
                    // display shows the loaded bill's category name. If categories have not loaded
                    // yet, resetCategory returns immediately.
                    override fun onSuccess(data: List<BakingTemplateData>) {
                        resetCategory()
                        mView.showPurchase(purchase)
                        mView.showTemplate(data)
                    }

                    override fun onFailure(e: UseCaseException) {
                        mView.showDialog(e)
                    }
                })
    }

    /**
     * Chains three calls into one request: store the bill (insert when billID is 0, else update),
     * reload it from the server, then check it. As in updatePurchase, the distribution side is
     * reset to the demand org before storing.
     */
    override fun submitPurchase(remark: String, detailList: List<PurchaseDetail>) {
        purchase.setBillRemark(remark)
        purchase.setSourceTemplate(detailList.map { it.getSourceTemplate() }.toSet().joinToString(","))
        purchase.setSourceTemplateID(detailList.map { it.getSourceTemplateID() }.toSet().joinToString(","))
        purchase.setDistributionID(UserConfig.getDemandOrgID())
        purchase.setDistributionName(UserConfig.getDemandOrgName())
        val insertOrUpdate = when (purchase.getBillID()) {
            0L -> billService.bakingInsertBill(UserConfig.getGroupID(), purchase, detailList)
                .flatMap {
                    // The new billID is kept on the bill as soon as the insert returns. So if the
                    // later check fails, a retry updates instead of inserting again.
                    purchase.setBillID(CommonUitls.parseYuanLong(it.billID))
                    queryDetailAndCheckPurchase(CommonUitls.parseYuanLong(it.billID))
                }
            else -> billService.bakingUpdateBill(UserConfig.getGroupID(), purchase, detailList)
                .flatMap {
                    queryDetailAndCheckPurchase(purchase.getBillID())
                }
        }
        insertOrUpdate.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<BakingBillResp>(){
                    override fun onSuccess(t: BakingBillResp) {
                        purchase.setAuditStep(t.auditStep)
                        mView.showSubmitComplete(t)
                    }

                    override fun onFailure(e: UseCaseException) {
                        handleError(e)
                    }
                })
    }

    /**
     * The check runs on the server's copy of the bill and the flattened lines of all its
     * templates, not on the caller's details, and passes the check levels exactly as UserConfig
     * stores them.
     */
    private fun queryDetailAndCheckPurchase(billID: Long) =
        billService.bakingQueryBillDetail(UserConfig.getGroupID(), billID)
            .flatMap {
                val groupID = UserConfig.getGroupID()
                val record = it.record
                val tmp = it.templates.map { list -> list.records }.flatten()
                val checkLevels = UserConfig.getCheckLevels()
                return@flatMap billService.bakingCheckBill(groupID, record, tmp, checkLevels)
            }

    /**
     * Checks the in-memory bill and the caller's details without saving first. Unlike
     * queryDetailAndCheckPurchase, it strips commas from the check levels, so "1,2" becomes "12".
     */
    override fun checkPurchase(remark: String, detailList: List<PurchaseDetail>) {
        val checkLevels = UserConfig.getCheckLevels()
        val pur = purchase
        billService.bakingCheckBill(UserConfig.getGroupID(), pur, detailList, checkLevels.replace(",",""))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe { mView.showLoading() }
                .doFinally { mView.hideLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.owner)))
                .subscribe(object : DefaultObserver<BakingBillResp>(){
                    override fun onSuccess(t: BakingBillResp) {
                        mView.showSubmitComplete(t)
                    }

                    override fun onFailure(e: UseCaseException) {
                        handleError(e)
                    }
                })
    }

    /**
     * Sorts the offending goods into rule groups and price groups, then shows one dialog for each
     * non-empty group. With isAgent true only the two price groups are shown; with false only the
     * three rule groups. An empty input shows nothing.
     */
    private fun showErrorGoods(dataList: List<PurchaseDetail>, isAgent: Boolean) {
        if (CommonUitls.isCollectionEmpty(dataList)) {
            return
        }
        val noRuleGoods = ArrayList<PurchaseDetail>()
        val outboundRuleGoods = ArrayList<PurchaseDetail>()
        val inboundGoods = ArrayList<PurchaseDetail>()
        val noSupplierPriceGoods = ArrayList<PurchaseDetail>()
        val noDeliveryPriceGoods = ArrayList<PurchaseDetail>()
        val supplierPriceRules = ArrayList<String>(3).also { it.add("1");it.add("2");it.add("3") }

        for (t in dataList) {
            // A detail can fall into a rule group (noRuleGoods, outboundRuleGoods or inboundGoods)
            // and also into a price group (noSupplierPriceGoods or noDeliveryPriceGoods).
            if (!t.existRules) {
                noRuleGoods.add(t)
            } else if (t.existRules && TextUtils.equals(t.agentRules, "2")) {
                outboundRuleGoods.add(t)
            } else if (t.existRules && TextUtils.equals(t.agentRules, "3")) {
                inboundGoods.add(t)
            }
            // "1" is in supplierPriceRules and is matched here first, so the "1" branch below only
            // applies when referPrice equals 1.
            if (supplierPriceRules.contains(t.agentRules) && t.referPrice != 1) {
                // For example, a detail with existRules true, agentRules "2" and referPrice 0
                // lands in both outboundRuleGoods and noSupplierPriceGoods, and with isAgent false
                // only the first of these is shown.
                noSupplierPriceGoods.add(t)
            } else if (TextUtils.equals("0", t.agentRules) || TextUtils.equals("1", t.agentRules)) {
                // referPremiumPrice is compared with the string "1", so any other value, including
                // null, keeps the detail out of noDeliveryPriceGoods.
                if (TextUtils.equals("1", t.referPremiumPrice)) {
                    noDeliveryPriceGoods.add(t)
                }
            }
        }

        when {
            isAgent -> {
                if (!CommonUitls.isCollectionEmpty(noSupplierPriceGoods)) {
                    mView.showDialog(noSupplierPriceGoods, "不符合要求\n以下品项没有设置供应商协议价\n")
                }
                if (!CommonUitls.isCollectionEmpty(noDeliveryPriceGoods)) {
                    mView.showDialog(noDeliveryPriceGoods, "不符合要求\n以下品项没有设置配送协议价\n")
                }
            }
            else -> {
                // Each non-empty group raises its own dialog, one after another, in the order
                // written here.
                if (!CommonUitls.isCollectionEmpty(noRuleGoods)) {
                    mView.showDialog(noRuleGoods, "不符合要求\n以下品项没有设置配送规则\n")
                }

                if (!CommonUitls.isCollectionEmpty(outboundRuleGoods)) {
                    mView.showDialog(outboundRuleGoods, "不符合要求\n请检查您的品项是否在配送中心设置了相关出库、直发的配送规则\n")
                }
                if (!CommonUitls.isCollectionEmpty(inboundGoods)) {
                    mView.showDialog(inboundGoods, "不符合要求\n以下品项配送方式为入库，不能被采购\n")
                }

            }
        }


    }
}
