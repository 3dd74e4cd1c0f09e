/*
 * Shows each set-meal group as a row with a selection summary and a nested list of its goods, and
 * handles adding and removing goods in that group. A plus tap checks the price, the per-good cap,
 * the group capacity and the repeat rule. Traced goods then open a scanner, whose code passes
 * through scanSourceCode; other goods go straight to verifyGoods. verifyGoods runs the blacklist
 * check and then PosViewModel.orderVerify with a quantity from calculateGoodsQty. addSelectedGood
 * writes into currentGroup, which only a plus tap sets, and both add and remove paths end with
 * notifySetMealGoodsChanged on the shared GoodViewModel.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import java.math.BigDecimal

/**
 * Description: 套餐分组及其子商品adapter
 */
class SetGroupMenuAdapter(context: Context) :
    BaseQuickAdapter<GoodSetGroupModel, BaseViewHolder>(R.layout.item_set_group_menu) {
    /**
     * The dialogs are lazy, so each is built on first use and then reused. They are internal so
     * the helper objects passed into verification and the dialogs can reach this adapter's state.
     */
    internal val blacklistWarnDialog by lazy { BlacklistWarnDialog(context.toAppCompatActivity()) }
    internal val expireWarnDialog by lazy<ExpireWarnDialog>(SetGroupMenuAdapterExpireWarnDialogClosure2(context, this))
    internal val loadingDialog by lazy<LoadingDialog>(SetGroupMenuAdapterLoadingDialogClosure2(context))
    /**
     * Both view models are fetched with the activity as owner, so this adapter shares the same
     * GoodViewModel and PosViewModel instances with anything else asking the same activity.
     */
    private val goodViewModel =
        ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GoodViewModel::class.java)
    internal val posViewModel = ViewModelProvider(
        context.toAppCompatActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(PosViewModel::class.java)

    /**
     * Set only by a plus tap, so addSelectedGood must not run before one; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentGroup: GoodSetGroupModel
    override fun convert(holder: BaseViewHolder, item: GoodSetGroupModel) {
        holder.setText(R.id.tv_group_name, item.combinationName)
        val mTvNeedNum = holder.getView<AppCompatTextView>(R.id.tv_group_selection)
        val mTvNeedStillNum = holder.getView<AppCompatTextView>(R.id.tv_group_has_selection)
        mTvNeedNum.text =
            when (item.type) {
                // For type 1 the second summary text is cleared, because a recycled row may still
                // hold counts from another group.
                1 -> {
                    mTvNeedStillNum.text = ""
                    App.context.getString(R.string.set_stable_fix)
                }
                else -> {
                    // The selected count is the sum of goodsPackage over the selections, and the
                    // remainder is minChoice minus it; with minChoice 3 and two selections of
                    // package 1, this shows 2 selected and 1 still to choose.
                    mTvNeedStillNum.text =
                        App.context.getString(
                            R.string.set_has_num_still_num,
                            item.selectList.sumOf { it.goodsPackage },
                            item.minChoice - item.selectList.sumOf { it.goodsPackage }
                        )
                    App.context.getString(
                        R.string.set_need_num_has_num,
                        item.goodsList.size,
                        item.minChoice
                    )
                }
            }
        // Only a type 2 group whose selected package sum differs from minChoice is drawn in the
        // warning colour; a type 2 group with exactly minChoice, and every other type, use the
        // neutral colour.
        mTvNeedNum.setTextColor(
            ContextCompat.getColor(
                App.context,
                if (item.type == 2 &&
                    item.minChoice != item.selectList.sumOf { it.goodsPackage }
                ) {
                    R.color.color_E64242
                } else {
                    R.color.color_666666
                }
            )
        )
        val mRvDetail = holder.getView<RecyclerView>(R.id.recycler_select_goods_detail)
        // A new child adapter and listener are bound on every convert, so the closures always
        // capture the group currently shown in this row.
        val mAdapter = SetGroupGoodAdapter()
        mRvDetail.adapter = mAdapter
        mRvDetail.layoutManager = LinearLayoutManager(mRvDetail.context)
        // Rows are recycled, so without this check each rebind would stack another spacing
        // decoration.
        if (mRvDetail.itemDecorationCount == 0) {
            mRvDetail.addItemDecoration(SpaceItemDecoration(10))
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_goods_plus -> {
                    currentGroup = item
                    // A copy is used so the entry added to selectList is a separate object from
                    // the one shown in goodsList.
                    val good = mAdapter.data[position].copy()
                    if (!good.canSale()) {
                        ToastUtil.showToast("当前商品无售价，不能加入购物车")
                        return@setOnItemChildClickListener
                    }
                    // 同一商品最多可添加 convertRatio 个
                    val sameGoodSelect =
                        currentGroup.selectList.filter { it.goodsID == good.goodsID }
                    // The test is exact equality through compareTo, which ignores BigDecimal
                    // scale; with convertRatio 2 and two selected lines of qty 1 for the same
                    // goodsID, the sum is 2 and the add is refused.
                    if (sameGoodSelect.sumOf { it.goodsQty }.compareTo(good.convertRatio) == 0) {
                        ToastUtil.showToast("${good.productName}最多可添加${good.convertRatio}个")
                        return@setOnItemChildClickListener
                    }
                    // 已选数量达到套餐可选数量时不能再添加
                    if (currentGroup.type == 2) {
                        val groupSelect = currentGroup.selectList.sumOf { it.goodsPackage }
                        // A type 2 group is full once its package sum equals minChoice; with
                        // minChoice 2 and two packages already chosen, the add stops here.
                        if (groupSelect == currentGroup.minChoice) {
                            ToastUtil.showToast("超出套餐可选数量")
                            return@setOnItemChildClickListener
                        }
                    }
                    if (currentGroup.type == 2) {
                        // With isRepeat 0, any existing selection with the same goodsID blocks the
                        // add, whatever its quantity.
                        if (currentGroup.isRepeat == 0) { // 不允许重复添加同一商品
                            //如果存在相同的则不允许选择
                            val oldModel =
                                currentGroup.selectList.firstOrNull { it.goodsID == good.goodsID }
                            if (oldModel != null) {
                                ToastUtil.showToast("同一商品不允许重复添加")
                                return@setOnItemChildClickListener
                            }
                        }
                    }
                    if (good.traceSourceSwitch == 1) {
                        // 假如为溯源码商品则要进行额外操作即扫描溯源码
                        NewScanDialog(mRvDetail.context, good.productName, scanCallback = { str, inputMethod ->
                            good.barCodeInputType = inputMethod
                            scanSourceCode(good, item, str)
                        }).show()
                    } else {
                        verifyGoods(good)
                    }
                }
                R.id.iv_goods_minus -> {
                    val selectGood = mAdapter.getItem(position)
                    // The selection is looked up by equality with the tapped list item, not by
                    // goodsID; when nothing matches, the counts are left alone but the change
                    // notice is still sent.
                    val find = item.selectList.find { it == selectGood }
                    if (find != null) {
                        find.goodsQty = find.goodsQty - BigDecimal.ONE
                        find.goodsPackage = find.goodsPackage - 1
                        // A line is dropped only when its quantity reaches exactly zero, so a line
                        // at qty 2 stays in the list at qty 1.
                        if (find.goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                            item.selectList -= selectGood
                        }
                    }
                    goodViewModel.notifySetMealGoodsChanged()
                }
                else -> return@setOnItemChildClickListener
            }
            mAdapter.notifyDataSetChanged()
        }
        // New data is set after the listener is attached, so the refreshed list already has its
        // click handling.
        mAdapter.setNewData(item.goodsList)
    }

    /**
     * 添加到已选择的商品
     *
     * @param detail OrderDetailModel
     */
    internal fun addSelectedGood(detail: OrderDetailModel) {
        // Untraced goods merge into an existing line with the same goodsID by raising both
        // counters. Traced goods always become a new line of qty 1, so each scanned code keeps its
        // own entry.
        if (detail.traceSourceSwitch != 1) {
            val selectGood = currentGroup.selectList.firstOrNull { it.goodsID == detail.goodsID }
            if (selectGood != null) {
                selectGood.goodsPackage += 1
                selectGood.goodsQty += BigDecimal.ONE
            } else {
                detail.goodsQty = BigDecimal.ONE
                detail.goodsPackage = 1
                currentGroup.selectList += detail
            }
        } else {
            detail.goodsQty = BigDecimal.ONE
            detail.goodsPackage = 1
            currentGroup.selectList += detail
        }
        goodViewModel.notifySetMealGoodsChanged()
    }

    /**
     * 扫描溯源码
     *
     * @param detail OrderDetailModel
     * @param groupModel GoodSetGroupModel
     * @param str String
     */
    internal fun scanSourceCode(detail: OrderDetailModel, groupModel: GoodSetGroupModel, str: String) {
        // Only 39-character codes are accepted. The duplicate check then covers both this group's
        // selections and every good already in the order from PosViewModel.
        if (str.length != 39) {
            ToastUtil.showToast("该条形码不是溯源码，请扫溯源码")
            return
        }
        val selectedMatch = groupModel.selectList.find {
            it.sourceCode == str
        }
        val orderMatch = posViewModel.flattenGoods().find { it.sourceCode == str }
        if (selectedMatch != null || orderMatch != null) {
            ToastUtil.showToast(App.context.getString(R.string.source_goods_yet_exist))
            return
        }
        // The first 13 characters must equal the good's barcode; characters at indexes 23 through
        // 28 become fifoID.
        if (detail.barcode != str.substring(0, 13)) {
            ToastUtil.showToast("不是对应商品的溯源码，请重新扫码")
            return
        }
        val fifoID = str.substring(23, 29)
        detail.goodsQty = BigDecimal.ONE
        detail.goodsPackage = 1
        detail.sourceCode = str
        detail.fifoID = fifoID
        detail.barcode = str.substring(0, 13)
        verifyGoods(detail)
    }

    /**
     * 计算商品数量
     *
     * @param detail OrderDetailModel
     * @return BigDecimal
     */
    internal fun calculateGoodsQty(detail: OrderDetailModel): BigDecimal {
        // The quantity is summed over the selections of all groups with the same productID and
        // fifoID, plus one for the unit being added; lines of qty 1 and 2 give 4. The `!!` throws
        // if the groups LiveData has no value yet.
        return goodViewModel.getSetMealGroupsData().value!!
            .flatMap { it.selectList }
            .filter { it.productID == detail.productID && it.fifoID == detail.fifoID }
            .sumOf { it.goodsQty } + BigDecimal.ONE
    }

    /**
     * 校验黑名单、过期等，提示
     *
     * @param orderDetail OrderDetailModel
     */
    private fun verifyGoods(orderDetail: OrderDetailModel) {
        // The loading dialog is shown before the blacklist and order checks run; it is closed while
        // the warning dialog is up, and the callbacks passed to orderVerify close it.
        loadingDialog.showLoading()
        // The first lambda runs the order verification with the cross-group quantity. The trailing
        // lambda receives a warning type and the blacklist entries, then hands them to the warning
        // dialog.
        orderDetail.checkOrderBlacklist({
                posViewModel.orderVerify(orderDetail, calculateGoodsQty(orderDetail),
                    SetGroupMenuAdapterVerifyGoodsClosure1x1(this, orderDetail),
                    SetGroupMenuAdapterVerifyGoodsClosure1x2(this, orderDetail),
                    SetGroupMenuAdapterVerifyGoodsClosure1x3(this)
                )
            }) { warnType: Int, content: List<GoodsBlacklist> ->
            loadingDialog.dismiss()
            blacklistWarnDialog.showWarning(
                warnType,
                orderDetail,
                content,
                SetGroupMenuAdapterVerifyGoodsClosure2x1(this, orderDetail)
            )
        }
    }
}
