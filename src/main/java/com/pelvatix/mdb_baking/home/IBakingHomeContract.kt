/*
 * Defines the view–presenter pair for the baking home screen. The presenter loads data and pushes
 * it through the view's show methods. A null BakingStatus means no record matched that status key.
 * The presenter's default arguments give a load with the indicator shown and templates shown
 * inline.
 */
package com.pelvatix.mdb_baking.home

import com.pelvatix.supplychain.base.ILoadView
import com.pelvatix.supplychain.base.IPresenter
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.baking.BakingStatus
import com.pelvatix.supplychain.base.model.baking.BillControlData
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate

interface IBakingHomeContract {

    /**
     * The presenter also calls loading, dialog, toast and lifecycle-owner methods on the view.
     * Those are not declared here, so they come from ILoadView's hierarchy.
     */
    interface IBakingHomeView : ILoadView {

        // 展示状态
        fun showStatus(
            unknownStatus: BakingStatus?,
            unReceiveStatus: BakingStatus?,
            unDeliveryStatus: BakingStatus?,
            unInspectionStatus: BakingStatus?
        )

        // 展示单据状态
        fun showBill(unCheckStatus: BakingStatus?, unknownStatus: BakingStatus?)

        // 展示模板列表
        fun showTemplate(templates: List<PurchaseTemplate>?)

        // 展示模板选择列表
        fun showTemplateWindow(templates: List<PurchaseTemplate>)

        // 展示单据管控数据
        fun showControl(control: BillControlData)

        // 展示历史盘点状态
        fun showInventoryState(resp: InventoryHistoryResp)
    }

    /**
     * The defaults declared here also apply when calling the implementation, which is why
     * reloadBaking() and loadInventoryState() can be called with no arguments and then show
     * loading.
     */
    interface IBakingHomePresenter : IPresenter<IBakingHomeView> {

        // 重载数据
        fun reloadBaking(showLoading: Boolean = true)

        // 加载模板
        fun loadBakingTemplate(showWindow: Boolean = false)

        // 审核提交单据
        fun checkPurchase(purchase: PurchaseBill)

        // 删除单据
        fun deletePurchase(billIDs: String)

        // 加载盘点状态
        fun loadInventoryState(showLoading: Boolean = true)
    }
}
