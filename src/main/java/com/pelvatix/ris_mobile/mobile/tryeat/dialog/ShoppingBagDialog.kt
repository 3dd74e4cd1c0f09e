/*
 * Shows the goods from the activity-scoped GoodViewModel's search results that are flagged as in
 * the shopping bag, and lets the user set a temporary package count for each before handing the
 * list back. onCreate builds the list and loads the bag goods once. showGoods then resets every
 * count and copies in the counts of goods the caller already picked. Decreases apply at once,
 * while each increase first passes a blacklist check and a server verification. Confirm turns
 * every row into an order detail and passes the list to onSuccess.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.tryeat.adapter.ShoppingBagAdapter
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.dp2px
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import java.math.BigDecimal

class ShoppingBagDialog(
    activity: Activity,
    private val onSuccess: (List<OrderDetailModel>) -> Unit
) : BaseDialog(activity) {

    /**
     * Scoped to the activity, so searchGoodsData is the same data the hosting screen filled;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val goodViewModel: GoodViewModel by lazy {
        ViewModelProvider(
            activity.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodViewModel::class.java)
    }

    private val shoppingBagAdapter by lazy { ShoppingBagAdapter() }

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(activity) }
    private val blacklistWarnDialog: BlacklistWarnDialog by lazy { BlacklistWarnDialog(activity) }

    /**
     * Maps goodsID to the adapter's own row objects, so writing a count through the map changes
     * the row shown; with duplicate IDs toMap keeps the last row.
     */
    private var goodsMap = mapOf<Long, GoodModel>()

    private var selectedGoods: List<OrderDetailModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_shopping_bag)

        setWrapHeightBottom()
        setFullScreenLayout()

        setupViews()
        refreshBagGoods()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Returns early when the position no longer maps to a row.
        val good = shoppingBagAdapter.getItem(position) ?: return

        when (view.id) {
            R.id.iv_good_minus -> {
                // Keeps the count from going below zero.
                if (good.tmpGoodsPackage > 0) {
                    good.tmpGoodsPackage--
                }
                shoppingBagAdapter.notifyItemChanged(position)
            }
            R.id.iv_good_plus -> {
                loadingDialog.showLoading()
                // Verify directly, or only after the blacklist warning has been confirmed
                (good.goodTransform()).checkOrderBlacklist({
                    // Verifies the count one above the current value before raising it; for a
                    // count of 2 the server checks 3, and only the success callback increments.
                    // The other two callbacks just close the loading dialog.
                    goodViewModel.goodsVerify(good.goodTransform(), BigDecimal.valueOf((good.tmpGoodsPackage + 1).toLong()), {
                        good.tmpGoodsPackage++
                        shoppingBagAdapter.notifyItemChanged(position)
                        loadingDialog.dismiss()
                    }, {
                        loadingDialog.dismiss()
                    }, {
                        loadingDialog.dismiss()
                    })
                }) { type, blacklist ->
                    loadingDialog.dismiss()
                    blacklistWarnDialog.showWarning(type, good.goodTransform(), blacklist) {
                        loadingDialog.showLoading()
                        goodViewModel.goodsVerify(
                            good.goodTransform(),
                            BigDecimal.valueOf((good.tmpGoodsPackage + 1).toLong()),
                            {
                                good.tmpGoodsPackage++
                                shoppingBagAdapter.notifyItemChanged(position)
                                loadingDialog.dismiss()
                            }, {
                                loadingDialog.dismiss()
                            }, {
                                loadingDialog.dismiss()
                            })
                    }
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Dismissing first is harmless here because the adapter data is still read below.
        dismiss()

        // Every bag row is returned, including rows left at 0, with goodsQty equal to the package
        // count, so a count of 3 gives goodsPackage 3 and goodsQty 3.
        val selectedList = shoppingBagAdapter.data.map {
            it.goodTransform().apply {
                goodsPackage = it.tmpGoodsPackage
                goodsQty = BigDecimal.valueOf(it.tmpGoodsPackage.toLong())
                isTmpShoppingBag = it.isShoppingBag
                tmpGoodsPackage = it.tmpGoodsPackage
            }
        }
        onSuccess.invoke(selectedList)
    }

    private fun refreshBagGoods() {
        // Keeps only goods whose isShoppingBag equals 1, then rebuilds the ID index from the rows
        // the adapter now holds.
        shoppingBagAdapter.setNewData(goodViewModel.searchGoodsData.value?.filter { it.isShoppingBag == 1 })
        goodsMap = shoppingBagAdapter.data.map { it.goodsID to it }.toMap()
    }

    private fun setupViews() {
        findViewById<RoundTextView>(R.id.rv_cancel).setOnClickListener(this::onCancelClick)
        findViewById<RoundTextView>(R.id.rv_confirm).setOnClickListener(this::onConfirmClick)

        findViewById<RecyclerView>(R.id.rv_shopping_bag).apply {
            adapter = shoppingBagAdapter
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(
                GridItemDecoration.Builder(this.context)
                    .setSpacing(17.dp2px().toInt())
                    .build()
            )
        }

        shoppingBagAdapter.setOnItemChildClickListener(this::onItemChildClick)
    }

    fun showGoods(goods: List<OrderDetailModel>) {
        // show() runs onCreate on the first call, so goodsMap is filled before the counts below
        // are copied into it.
        super.show()

        selectedGoods = goods

        // Clears old counts so a good that was dropped from the caller's selection shows 0, and
        // then copies the caller's counts. Goods not in the bag are ignored.
        shoppingBagAdapter.data.forEach {
            it.tmpGoodsPackage = 0
        }
        goods.forEach {
            if (goodsMap[it.goodsID] != null) {
                goodsMap[it.goodsID]?.tmpGoodsPackage = it.tmpGoodsPackage
            }
        }
        shoppingBagAdapter.notifyDataSetChanged()
    }
}
