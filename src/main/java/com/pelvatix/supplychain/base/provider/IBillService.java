/*
 * Declares the purchase and baking bill operations that callers get through ARouter and use only
 * through this interface; as an IProvider, an implementation also receives init(Context). Every
 * method returns an RxJava Observable, so no request is sent until a caller subscribes. Baking
 * bills have check, insert, update, delete and detail calls; purchase bills have detail, reversal,
 * category, template and paged list queries. Almost every call takes groupID as its first
 * argument.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.baking.BakingBillData;
import com.pelvatix.supplychain.base.model.baking.BakingBillResp;
import com.pelvatix.supplychain.base.model.baking.BakingData;
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData;
import com.pelvatix.supplychain.base.model.baking.BillControlData;
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseData;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;

import java.util.List;

import com.pelvatix.supplychain.base.model.bill.BillListResp;
import com.pelvatix.supplychain.base.http.BaseData;
import io.reactivex.Observable;

/**
 * ARouter provider ("/bill/bill") for purchase and baking bills.
 */
public interface IBillService extends IProvider {
    /**
     * Takes the same bill head and detail lines as bakingInsertBill and bakingUpdateBill, plus
     * checkLevels, and all three return BakingBillResp.
     */
    Observable<BakingBillResp> bakingCheckBill(long groupID, PurchaseBill purchase, List<PurchaseDetail> detailList, String checkLevels);

    Observable<BakingBillResp> bakingInsertBill(long groupID, PurchaseBill purchase, List<PurchaseDetail> detailList);

    /**
     * bilIDs is a String, while reversePurchase takes a single long, so ids are passed differently
     * to the two calls.
     */
    Observable<BaseResp<Object>> bakingDeleteBill(long groupID, String bilIDs);

    Observable<BakingBillData> bakingQueryBillDetail(long groupID, long billID);

    Observable<BakingBillResp> bakingUpdateBill(long groupID, PurchaseBill purchase, List<PurchaseDetail> detailList);

    /**
     * Whether an inventory was taken at the house on that date.
     */
    Observable<InventoryHistoryResp> hasHistoryInventory(long groupID, long demandID, long houseID, String inventoryDate);

    Observable<BakingData> queryBakingData(long groupID, long demandID, int demandType, long allotIDs);

    /**
     * Dates and templateIDs travel as Strings here, while demandID and distributionID are longs.
     */
    Observable<List<BakingTemplateData>> queryBillTemplateDetail(long groupID, long demandID, String demandName, long distributionID,
                                                                 String billDate, String billExecuteDate, String templateIDs);

    Observable<BillControlData> queryNowBillControl(long groupID, long costID);

    Observable<PurchaseData> queryPurchaseBillDetail(long groupID, long billID);

    Observable<List<PurchaseCategoryType>> queryPurchaseCategoryType(long groupID);

    Observable<List<PurchaseTemplate>> queryTemplateListOnControl(long groupID, long demandID, long extraID);

    Observable<BaseResp<Object>> reversePurchase(long groupID, long billIDs);

    /**
     * Purchase bills of the demand org from beginDate to endDate (yyyyMMdd) in the given statuses.
     */
    Observable<BaseData<BillListResp>> queryPurchaseBillListForMobile(String beginDate, String endDate, String pageNo,
                                                                      String demandID, String billStatus, String distributionID);
}
