/*
 * The give side of SearchTryEatGiveFragment, created with give set to true, so searches and limits
 * use the remaining giftable goods. It supplies the base class's callbacks as closure objects.
 * Each closure takes this fragment and calls back into its internal members, such as insertGood
 * and expireWarnDialog.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

/**
 * 赠送的搜商品页：在剩余可赠送商品中按关键字搜索，加入赠送购物车
 */
class GiveSearchFragment : SearchTryEatGiveFragment(give = true) {

    override val searchAdapter by lazy(GiveSearchFragmentSearchGoodsAdapterClosure2)

    /**
     * The dialog is created on first use and reused for every later warning.
     */
    internal val expireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(), onContinue = GiveSearchFragmentExpireWarnDialogClosure2x1(this))
    }

    /** 在剩余可赠送商品中按关键字过滤 */
    internal fun onSearchTextChanged(keyword: String) {
        filterGoods(keyword)
    }

    companion object {
        fun newInstance(): GiveSearchFragment {
            return GiveSearchFragment()
        }
    }

    override fun onPlusGood(model: OrderDetailModel) {
        // The remaining-quantity limit is checked first. Only then does addGood run the blacklist
        // check and the goods check.
        if (canAddGood(model)) addGood(model)
    }

    override fun searchTextAction(): (Editable?) -> Unit = GiveSearchFragmentInitViewClosure4x1(this)

    override fun sourceGoodsAction(sourceCode: String, barcode: String, model: OrderDetailModel,
                                   fifoId: String, inputType: Int): (List<GoodModel>) -> Unit =
        GiveSearchFragmentAddGoodsBySourceClosure2(sourceCode, barcode, model, this, fifoId, inputType)

    override fun verifiedAction(model: OrderDetailModel): () -> Unit = GiveSearchFragmentGoodsVerifyClosure1x1(this, model)

    override fun expireAction(model: OrderDetailModel): (Int) -> Unit = GiveSearchFragmentGoodsVerifyClosure1x2(this, model)

    override fun blacklistAction(model: OrderDetailModel, quantity: BigDecimal): (OrderDetailModel) -> Unit =
        GiveSearchFragmentGoodsVerifyClosure2x1(this, model, quantity)

    internal fun insertGood(model: OrderDetailModel) {
        // The good is set to one unit in one package before it goes to GiveEatViewModel.
        model.goodsPackage = 1
        model.goodsQty = BigDecimal.ONE
        giveEatViewModel.addGood(model)
    }
}
