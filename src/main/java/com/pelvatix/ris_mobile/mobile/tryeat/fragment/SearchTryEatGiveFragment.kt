/*
 * Shared base of the try-eat and give search pages. Both view models come from the activity, so
 * the cart in GiveEatViewModel and the remaining-goods data in GoodViewModel are shared with the
 * other screens. A plus tap turns the row into an OrderDetailModel and refuses goods that cannot
 * be sold. Traced goods go through a source-code scan; all other goods go to onPlusGood.
 * canAddGood and addGood are the limit check and the checked add that subclasses call from there.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
import com.pelvatix.ris_mobile.mobile.tryeat.adapter.SearchTryEatGiveAdapter
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import kotlinx.android.synthetic.main.fragment_search_goods.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * 试吃、赠送共用的搜商品页：在剩余可试吃（give 为 true 时可赠送）商品中按关键字搜索，加入购物车。
 * 回调由子类给出。
 */
abstract class SearchTryEatGiveFragment(private val give: Boolean) : BaseFragment() {

    internal val goodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
    }

    internal val giveEatViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory())[GiveEatViewModel::class.java]
    }

    /**
     * Each subclass provides its own adapter; initView attaches it and filterGoods fills it.
     */
    internal abstract val searchAdapter: SearchTryEatGiveAdapter

    /**
     * The dialog is built on the first warning and reused afterwards.
     */
    internal val blacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity())
    }

    /** 加号：可售的非溯源码商品 */
    protected abstract fun onPlusGood(model: OrderDetailModel)

    protected abstract fun searchTextAction(): (Editable?) -> Unit

    /** 按溯源码中的条码找到的商品 */
    protected abstract fun sourceGoodsAction(sourceCode: String, barcode: String, model: OrderDetailModel,
                                             fifoId: String, inputType: Int): (List<GoodModel>) -> Unit

    protected abstract fun verifiedAction(model: OrderDetailModel): () -> Unit

    protected abstract fun expireAction(model: OrderDetailModel): (Int) -> Unit

    protected abstract fun blacklistAction(model: OrderDetailModel, quantity: BigDecimal): (OrderDetailModel) -> Unit

    /** 在剩余商品中按关键字过滤 */
    protected fun filterGoods(keyword: String) {
        // The give flag is passed on, so the view model searches the pool that matches this page.
        goodViewModel.filterTotalByConcatTmp(keyword, give) { searchAdapter.setNewData(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_goods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        iv_clear.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            et_search.setText("")
        }
        recyclerview.adapter = searchAdapter
        recyclerview.layoutManager = LinearLayoutManager(requireContext())
        searchAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.iv_plus) return@setOnItemChildClickListener
            // goodTransform converts the search row into the order detail model that the cart and
            // the checks work with.
            val model = searchAdapter.data[position].goodTransform()
            if (!model.canSale()) {
                ToastUtil.showToast("当前商品无售价，不能加入购物车", requireContext())
                return@setOnItemChildClickListener
            }
            // 溯源码商品需扫溯源码加入
            if (model.traceSourceSwitch == 1) {
                // The scanned code and its input type go to addGoodsBySource; nothing is added
                // until that scan returns.
                NewScanDialog(requireContext(), model.productName, scanCallback = { code: String, inputType: Int ->
                    addGoodsBySource(code, model, inputType)
                }).show()
                return@setOnItemChildClickListener
            }
            onPlusGood(model)
        }
        et_search.addTextChangedListenerDsl {
            // searchTextAction() is called only once, here. The function it returns runs after
            // every text change.
            afterTextChanged(searchTextAction())
        }
    }

    private fun addGoodsBySource(sourceCode: String, model: OrderDetailModel, inputType: Int) {
        // A source code already in the cart is refused before any format check, so one traced item
        // cannot be added twice.
        if (giveEatViewModel.getCurrentOrder().goodList.any { it.sourceCode == sourceCode }) {
            ToastUtil.showToast(getString(R.string.source_goods_yet_exist), requireContext())
            return
        }
        // Only a code of exactly 39 characters is accepted, because the fixed positions read below
        // depend on that length.
        if (sourceCode.length != 39) {
            ToastUtil.showToast("该条形码不是溯源码，请扫溯源码", requireContext())
            return
        }
        // The first 13 characters are taken as the barcode and looked up among the remaining
        // goods. Characters 23 to 28 (substring's end index is exclusive) go to the subclass's
        // action as fifoId.
        val barcode = sourceCode.substring(0, 13)
        goodViewModel.filterTotalByBarcode(barcode, give,
            sourceGoodsAction(sourceCode, barcode, model, sourceCode.substring(23, 29), inputType))
    }

    /** 购物车中该商品的数量加一 */
    private fun nextQuantity(model: OrderDetailModel): BigDecimal =
        giveEatViewModel.getCurrentOrder().goodList
            .filter { it.goodsID == model.goodsID }
            .map { it.goodsQty }
            .fold(BigDecimal.ZERO) { acc, qty -> acc + qty } + BigDecimal.ONE

    /** 不超过该商品剩余可试吃（赠送）数量 */
    internal fun canAddGood(model: OrderDetailModel): Boolean {
        // The current value of the matching remaining data is read. A good missing from it, or a
        // value that is null, is not limited.
        val remainingGoods = if (give) goodViewModel.getTotalGiveGoodsData() else goodViewModel.getTotalTryEatGoodsData()
        val remaining = remainingGoods.value?.find { it.goodsID == model.goodsID }
        // Example: 3 remain and the cart already holds lines of 2 and 1 of this good, so
        // nextQuantity is 4, which exceeds 3, and the add is refused. With only 2 in the cart it
        // is 3, which passes.
        if (remaining != null && nextQuantity(model) > BigDecimal(remaining.remainingQty.toString())) {
            ToastUtil.showToast(if (give) "超过该商品剩余可赠送数量,不可添加" else "超过该商品剩余可试吃数量,不可添加", requireActivity())
            return false
        }
        return true
    }

    /** 黑名单校验、商品校验后加入购物车 */
    internal fun addGood(model: OrderDetailModel) {
        // The quantity is computed once, before the checks, and both goodsVerify and the blacklist
        // action receive it.
        val quantity = nextQuantity(model)
        // The first lambda runs goodsVerify with the subclass's verified and expire actions. The
        // second shows the warning dialog with the reported type and list, and hands the dialog
        // the subclass's blacklist action.
        model.checkOrderBlacklist({
            goodViewModel.goodsVerify(model, quantity, verifiedAction(model), expireAction(model))
        }, { type, list ->
            blacklistWarnDialog.showWarning(type, model, list, blacklistAction(model, quantity))
        })
    }
}
