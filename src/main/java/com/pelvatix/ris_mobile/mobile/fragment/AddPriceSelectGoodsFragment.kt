/*
 * Shows the goods that a selected optional promotion offers, lets the user pick quantities within
 * the promotion's limits, and then executes the promotion with the picked goods. The rows come
 * from PosViewModel's optional promotion and are turned into OrderDetailModel rows by
 * GoodViewModel.queryGoodsInfo, while the cart itself lives in goodViewModel.giveDetailsData.
 * Adding goes through validateAndAdd, a blacklist check and posViewModel.orderVerify before
 * addToCart updates both the cart and the row; the minus button updates both directly. Observers
 * on GoodViewModel keep row quantities in step when the cart changes elsewhere, and
 * updateCartState redraws the badge and confirm button after every change.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.AddPriceGoodsAdapter
import com.pelvatix.ris_mobile.mobile.dialog.AddPriceCartDialog
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.observe
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformAddPromotion
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_add_price_select_goods.*
import qiu.niorgai.StatusBarCompat
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class AddPriceSelectGoodsFragment : BasePressBackFragment() {

    /**
     * Both view models are assigned in initData, so click handlers that read them only work once
     * the view has been created.
     */
    internal lateinit var posViewModel: PosViewModel
    internal lateinit var goodViewModel: GoodViewModel
    /**
     * Created in initView; its row goodsQty values are the per-goods counts that validateAndAdd
     * sums against the limits.
     */
    internal lateinit var addPriceGoodsAdapter: AddPriceGoodsAdapter

    /**
     * Cached from posViewModel in initData; validateAndAdd does nothing while it is null.
     */
    private var promotion: OptionalExecutePromotion? = null

    /**
     * Each dialog is built lazily on first use, because requireContext and requireActivity throw
     * before the fragment is attached; the getters below always return that one instance.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext(), true)
    }

    private val expireWarnDialog: ExpireWarnDialog by lazy {
        ExpireWarnDialog(
            requireActivity(),
            onContinue = AddPriceSelectGoodsFragmentExpireWarnDialogClosure2x1(this)
        )
    }

    private val blacklistWarnDialog: BlacklistWarnDialog by lazy {
        BlacklistWarnDialog(requireActivity())
    }

    private val addPriceCartDialog: AddPriceCartDialog by lazy {
        AddPriceCartDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_price_select_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
        StatusBarCompat.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.color_EAEDF2)
        )
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    private fun initAll() {
        // Order matters: initView creates addPriceGoodsAdapter, which the observers and query
        // callbacks set up in initData use.
        initView()
        initData()
    }

    private fun initData() {
        // Both view models are scoped to the hosting activity, so this fragment shares their state
        // with other screens of the same activity.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
        val goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)

        // A goods entry was taken out of the cart: lower the selected quantity in the list
        this@AddPriceSelectGoodsFragment.observe(goodViewModel.getGiveDetailData()) {
            if (it != null) {
                // Takes the removed entry's quantity off the matching row, clamped at zero: a row
                // at 3 with 5 removed becomes 0, not -2.
                addPriceGoodsAdapter.data.firstOrNull {  good -> good.goodsID == it.goodsID }?.apply {
                    var qty = goodsQty - it.goodsQty
                    if (qty <= BigDecimal.ZERO) {
                        qty = BigDecimal.ZERO
                    }
                    goodsQty = qty
                }
                // Refreshes the list and badge even when no row matched the removed goods.
                addPriceGoodsAdapter.notifyDataSetChanged()
                updateCartState()
            }
        }

        // The cart was cleared: reset every selected quantity
        this@AddPriceSelectGoodsFragment.observe(goodViewModel.getPendingCountData()) {
            // Any emission of this data zeroes every row, whatever value it carries.
            addPriceGoodsAdapter.data.forEach { good ->
                good.goodsQty = BigDecimal.ZERO
            }
            addPriceGoodsAdapter.notifyDataSetChanged()
            updateCartState()
        }
        this.goodViewModel = goodViewModel
        // Starts at zero until the first updateCartState call fills in the real total.
        actv_exchange_goods_num.text = "0"
        promotion = posViewModel.getOptionalPromotionValue()
        actv_title.text = promotion?.name
        // The label and the source list both switch on preferentialType 6: that type reads
        // presentGoodsList, every other type reads exchangeGoodsList.
        actv_total_exchange_goods_num_label.text = if (promotion?.preferentialType == 6)
            getString(R.string.mobile_total_give_goods_num) else
            getString(R.string.mobile_total_exchange_goods_num)
        // Shown with scale 0, so the promotion's overall limit appears as a whole number.
        actv_select_goods_max_num.text = promotion?.promotionNum?.toScaledString(0)
        val items = if (promotion?.preferentialType == 6) promotion?.presentGoodsList else promotion?.exchangeGoodsList
        // With no goods in the promotion no query runs and the list stays empty.
        if (!items.isNullOrEmpty()) {
            // On failure the list is cleared by passing null rather than keeping stale rows.
            goodViewModel.queryGoodsInfo(items, { goods: List<OrderDetailModel> ->
                addPriceGoodsAdapter.setNewData(goods)
            }, { _: Failure ->
                addPriceGoodsAdapter.setNewData(null)
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst drops further taps within one second of the first, so a double tap cannot
        // trigger the action twice.
        aciv_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onBackPressed()
        }
        actv_sure.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Reads the selection from the cart in giveDetailsData, not from the adapter rows, and
            // ignores entries with zero quantity.
            val selectedGoods = goodViewModel.giveDetailsData.value?.filter { good ->
                good.goodsQty > BigDecimal.ZERO
            }
            if (selectedGoods.isNullOrEmpty()) {
                ToastUtil.show("\u52a0\u4ef7\u6362\u8d2d\u5546\u54c1\u5217\u8868\u4e3a\u7a7a", requireContext())
                return@subscribe
            }
            // Reads the promotion again from posViewModel instead of the cached field; if it is
            // null the tap does nothing.
            val optionalPromotion = posViewModel.getOptionalPromotionValue()
            if (optionalPromotion != null) {
                executePromotion(optionalPromotion, selectedGoods.map { good -> good.transformAddPromotion() })
            }
        }
        aciv_cart.setOnClickListener {
            getCartDialog().show()
        }
        rv_select_good.apply {
            addPriceGoodsAdapter = AddPriceGoodsAdapter()
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(1.dp.toInt()))
            adapter = addPriceGoodsAdapter
            // Child clicks are resolved by view id; getItem returning null for a stale position
            // ends the handler.
            addPriceGoodsAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.aciv_plus -> {
                        val item = addPriceGoodsAdapter.getItem(position) ?: return@setOnItemChildClickListener
                        validateAndAdd(item)
                    }
                    R.id.aciv_minus -> {
                        val item = addPriceGoodsAdapter.getItem(position) ?: return@setOnItemChildClickListener
                        // Blocks decrementing a row already at zero, so a row count never goes
                        // negative here.
                        if (item.goodsQty <= BigDecimal.ZERO) {
                            ToastUtil.show(
                                "\u52a0\u4ef7\u6362\u8d2d\u9009\u62e9\u6700\u5c0f\u5546\u54c1\u6570\u91cf\u4e3a\u30100\u3011\uff01",
                                context
                            )
                            return@setOnItemChildClickListener
                        }
                        // Cart entries above one are decremented, and an entry at one is removed
                        // from the list, so the cart never holds a zero entry from this path.
                        val giveDetails = goodViewModel.giveDetailsData.value
                        val selected = giveDetails?.firstOrNull { it.goodsID == item.goodsID }
                        // If the row has a quantity but no matching cart entry exists, neither
                        // side changes.
                        if (selected != null) {
                            if (selected.goodsQty > BigDecimal.ONE) {
                                selected.goodsQty--
                            } else {
                                giveDetails?.remove(selected)
                            }
                            item.goodsQty--
                            addPriceGoodsAdapter.notifyDataSetChanged()
                            updateCartState()
                        }
                    }
                }
            }
        }
    }

    private fun getCartDialog(): AddPriceCartDialog {
        return addPriceCartDialog
    }

    internal fun getBlacklistDialog(): BlacklistWarnDialog {
        return blacklistWarnDialog
    }

    internal fun getExpireDialog(): ExpireWarnDialog {
        return expireWarnDialog
    }

    internal fun getLoadingDialog(): LoadingDialog {
        return loadingDialog
    }

    /**
     * Refreshes the cart icon, the selected count and the confirm button.
     */
    internal fun updateCartState() {
        val giveDetails = goodViewModel.giveDetailsData.value
        // Sums every cart quantity, for example 2 and 10 give "12"; with no cart list the text
        // falls back to "0".
        val goodsNum = giveDetails?.map { it.goodsQty }?.fold(BigDecimal.ZERO) { acc, value -> acc + value }?.toScaledString(0) ?: "0"
        if (!giveDetails.isNullOrEmpty()) {
            aciv_cart.setImageResource(R.mipmap.icon_cart_white)
            actv_sure.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay)
            actv_exchange_goods_num.text = goodsNum
            // A total of two or more characters, such as "12", goes into the wide badge; a single
            // digit such as "7" uses the single-digit badge.
            if (goodsNum.length > 1) {
                actv_goods_num.text = goodsNum
                actv_goods_num.visible()
                actv_goods_single_num.gone()
            } else {
                actv_goods_single_num.text = goodsNum
                actv_goods_single_num.visible()
                actv_goods_num.gone()
            }

        } else {
            actv_goods_single_num.gone()
            actv_goods_num.gone()
            actv_exchange_goods_num.text = goodsNum
            aciv_cart.setImageResource(R.mipmap.icon_home_cart)
            actv_sure.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_goto_pay_gray)
            getCartDialog().dismiss()
        }
    }

    private fun executePromotion(
        item: OptionalExecutePromotion,
        giveGoodList: List<PromotionGoods>?
    ) {
        getLoadingDialog().showLoading(canceledOnTouchOutside = false)
        // Keeps every promotion already executed except coupon-type ones, then appends this
        // promotion as the last entry.
        val histories = arrayListOf<ExecuteHistoryPromotion>()
        // Keep the promotions already executed, except coupons
        histories.addAll(
            (posViewModel.executeHistoryPromotions.value ?: listOf()).filter {
                it.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value
            }
        )
        val couponList = item.couponList
        histories.add(
            ExecuteHistoryPromotion(
                item.id,
                item.ruleEngineId,
                item.name,
                item.preferentialType,
                giveGoodList?.toList() ?: ArrayList(),
                if (!couponList.isNullOrEmpty()) listOf(couponList[0]) else item.couponList,
                useCount = item.useCount
            )
        )
        // The execution starts only from the callback of deletePromotionActivity, so it always
        // runs after that deletion has finished.
        posViewModel.deletePromotionActivity(false) {
            posViewModel.executePromotionAndSubject(
                2, histories,
                onFailure = AddPriceSelectGoodsFragmentExecutePromotionActivityClosure2x1(this),
                onSuccess = AddPriceSelectGoodsFragmentExecutePromotionActivityClosure2x2(this)
            )
        }
    }

    /**
     * Checks the per-goods and per-promotion limits before adding one more piece.
     */
    private fun validateAndAdd(goodModel: OrderDetailModel) {
        val optionalPromotion = promotion ?: return
        // Only rows with a positive quantity count toward the limits below.
        val data = addPriceGoodsAdapter.data.filter {
            it.goodsQty > BigDecimal.ZERO
        }
        val toDetails = data
            .filter {
                it.goodsID == goodModel.goodsID
            }
        val countSelect = toDetails.map { it.goodsQty }
            .fold(BigDecimal.ZERO) { acc, it -> acc + it }
        // The per-goods limit applies only to preferentialType 7: with goods promotionNum 2 and 2
        // of that goods already picked, the add is refused.
        if (optionalPromotion.preferentialType == 7 && countSelect >= goodModel.promotionNum) {
            ToastUtil.show(
                "\u5f53\u524d\u5546\u54c1\u9009\u62e9\u6700\u5927\u6570\u91cf\u4e3a\u3010" + goodModel.promotionNum.toScaledString(0) + "\u3011\uff01",
                requireContext()
            )
            return
        }
        val promotionGoodsSelectNum = data
            .map { it.goodsQty }
            .fold(BigDecimal.ZERO) { acc, it -> acc + it }
        // The overall limit applies to every type: with promotion promotionNum 5 and rows
        // totalling 5, the add is refused; compareTo ignores scale, so 5 and 5.00 count as equal.
        if (promotionGoodsSelectNum.compareTo(optionalPromotion.promotionNum) >= 0) {
            ToastUtil.show(
                "\u5f53\u524d\u6d3b\u52a8\u9009\u62e9\u6700\u5927\u6570\u91cf\u4e3a\u3010" + optionalPromotion.promotionNum?.toScaledString(0) + "\u3011\uff01",
                requireContext()
            )
            return
        }
        // Goods without a sale price, and goods whose promotion price exceeds the sale price, are
        // refused before any remote check.
        if (!goodModel.canSale()) {
            ToastUtil.show("\u5f53\u524d\u5546\u54c1\u65e0\u552e\u4ef7\uff0c\u4e0d\u80fd\u52a0\u5165\u8d2d\u7269\u8f66", requireContext())
            return
        }
        if (!goodModel.canAddPromotionGood()) {
            ToastUtil.show("\u5f53\u524d\u5546\u54c1\u6362\u8d2d\u4ef7\u5927\u4e8e\u552e\u4ef7\uff0c\u4e0d\u80fd\u52a0\u5165\u8d2d\u7269\u8f66", requireContext())
            return
        }
        // Goods with traceSourceSwitch 1 need a scanned source code first; the blacklist check
        // then runs on the model the scanner hands back.
        if (goodModel.traceSourceSwitch == 1) {
            showSourceCodeInput(goodModel) { inputGood ->
                inputGood.checkOrderBlacklist(
                    AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure1x1(this, inputGood, promotionGoodsSelectNum),
                    AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure1x2(this, inputGood, promotionGoodsSelectNum)
                )
            }
        } else {
            // The check runs on a copy holding one piece with isPreferentialAdd set, so a failed
            // check never changes the list row.
            val verifyGoodModel = goodModel.copy().apply {
                promotionNum = goodModel.promotionNum
                promotionPrice = goodModel.promotionPrice
                isPreferentialAdd = 1
                goodsQty = BigDecimal.ONE
            }
            // The first callback runs when no blacklist entry matches, the second receives the
            // match count and entries and shows the warning with a callback that carries the same
            // copy.
            verifyGoodModel.checkOrderBlacklist({
                // Verifies with the total the selection would reach after this add: 4 already
                // picked gives 5.
                posViewModel.orderVerify(
                    verifyGoodModel, promotionGoodsSelectNum + BigDecimal.ONE,
                    onSuccess = AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure2x1(this, verifyGoodModel),
                    doFailure = AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure2x2(this, verifyGoodModel)
                )
            }, { count: Int, list: List<GoodsBlacklist> ->
                getBlacklistDialog().showWarning(
                    count,
                    verifyGoodModel,
                    list,
                    AddPriceSelectGoodsFragmentCheckVerifyGoodsClosure3x1(this, verifyGoodModel, promotionGoodsSelectNum)
                )
            })
        }
    }

    /**
     * Opens the scanner for the goods' trace source code.
     */
    private fun showSourceCodeInput(goodModel: OrderDetailModel, onInput: (OrderDetailModel) -> Unit) {
        val context = requireContext()
        // A new scanner dialog is built on each call, titled with the goods' product name.
        NewScanDialog(
            context,
            goodModel.productName,
            scanCallback = AddPriceSelectGoodsFragmentShowSourceCodeInputClosure(goodModel, this, onInput)
        ).show()
    }

    internal fun addToCart(orderDetail: OrderDetailModel) {
        // Goods without tracing are merged by goodsID: a repeat raises the existing entry's
        // quantity by one instead of adding a second entry.
        if (orderDetail.traceSourceSwitch != 1) {
            (goodViewModel.giveDetailsData.value ?: arrayListOf()).apply {
                val preDt = firstOrNull {
                    it.goodsID == orderDetail.goodsID
                }
                if (preDt == null) {
                    add(orderDetail)
                } else {
                    preDt.goodsQty++
                }
            }.apply {
                goodViewModel.setGiveDetails(this)
            }
        } else {
            // Traced goods are handed to addGiveDetail as they are, with no merging by goodsID in
            // this method.
            goodViewModel.addGiveDetail(orderDetail)
        }
        // The matching row is raised by one in both branches, so row counts follow each successful
        // add.
        addPriceGoodsAdapter.data.firstOrNull {
            it.goodsID == orderDetail.goodsID
        }?.apply {
            goodsQty++
        }
        addPriceGoodsAdapter.notifyDataSetChanged()
        updateCartState()
    }

    override fun onBackPressed() {
        // The cart is cleared before leaving, and popping with inclusive false returns to
        // promotionFragment while keeping it on the stack.
        goodViewModel.clearGive()
        findNavController().popBackStack(R.id.promotionFragment, false)
    }

}
