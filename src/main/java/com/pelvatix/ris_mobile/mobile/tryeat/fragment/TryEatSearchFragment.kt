/*
 * Searches the goods still open for tasting and adds the picked one to the tasting cart. Typing
 * sets keyword, whose setter filters the list. A plus tap must pass canAddGood, then the order
 * blacklist check, then goodViewModel.goodsVerify, and only a verified good reaches
 * addVerifiedGood. The base class asks the …Action overrides for its callbacks, and each one is a
 * closure bound to this fragment and to the good in hand.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.text.Editable
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import java.math.BigDecimal

/**
 * 试吃的搜商品页：在剩余可试吃商品中按关键字搜索，加入试吃购物车
 */
class TryEatSearchFragment : SearchTryEatGiveFragment(give = false) {

    override val searchAdapter by lazy(TryEatSearchFragmentSearchGoodsAdapterClosure2)

    /**
     * Built on first use with requireActivity(), so it must first be touched while the fragment is
     * attached.
     */
    internal val expireWarnDialog by lazy {
        ExpireWarnDialog(requireActivity(), onContinue = TryEatSearchFragmentExpireWarnDialogClosure2x1(this))
    }

    /** 搜索关键字：在剩余可试吃商品中按关键字过滤 */
    internal var keyword = ""
        set(value) {
            // Every assignment filters again, even when the value is unchanged.
            field = value
            filterGoods(value)
        }

    companion object {
        fun newInstance(): TryEatSearchFragment {
            return TryEatSearchFragment()
        }
    }

    override fun onPlusGood(model: OrderDetailModel) {
        // A good refused by canAddGood goes no further, so there is no blacklist check and no
        // verify call.
        if (!canAddGood(model)) return
        model.checkOrderBlacklist({
            goodViewModel.goodsVerify(model, onSuccess = TryEatSearchFragmentInitViewClosure3x2x1(this, model))
        }) { type, list ->
            blacklistWarnDialog.showWarning(type, model, list, TryEatSearchFragmentInitViewClosure3x3x1(this, model))
        }
    }

    override fun searchTextAction(): (Editable?) -> Unit = TryEatSearchFragmentInitViewClosure4x1(this)

    override fun sourceGoodsAction(sourceCode: String, barcode: String, model: OrderDetailModel,
                                   fifoId: String, inputType: Int): (List<GoodModel>) -> Unit =
        TryEatSearchFragmentAddGoodsBySourceClosure2(sourceCode, barcode, model, this, fifoId, inputType)

    override fun verifiedAction(model: OrderDetailModel): () -> Unit = TryEatSearchFragmentGoodsVerifyClosure1x1(this, model)

    override fun expireAction(model: OrderDetailModel): (Int) -> Unit = TryEatSearchFragmentGoodsVerifyClosure1x2(this, model)

    override fun blacklistAction(model: OrderDetailModel, quantity: BigDecimal): (OrderDetailModel) -> Unit =
        TryEatSearchFragmentGoodsVerifyClosure2x1(this, model, quantity)

    internal fun addVerifiedGood(model: OrderDetailModel) {
        // Overwrites the passed model in place, so each verified good goes in as one package with
        // quantity 1, whatever it carried before.
        model.goodsPackage = 1
        model.goodsQty = BigDecimal.ONE
        giveEatViewModel.addGood(model)
    }
}
