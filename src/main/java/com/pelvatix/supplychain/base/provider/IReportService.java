/*
 * Declares inventory report lookups obtained as an ARouter IProvider: a paged history search by
 * group, houses, category and date, and one inventory's detail by its ID.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.Observable;

public interface IReportService extends IProvider {

    Observable<BaseData<Inventory>> queryHistoryInventory(long groupId, String houseIDs, String categoryID, String inventoryDate,
                                                          int pageIndex, int pageSize);

    Observable<Inventory> queryHistoryInventoryDetail(long inventoryID);

}
