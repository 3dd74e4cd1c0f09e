/*
 * Binds each set-meal group row in the cart: its name, its choice label and colour, and a nested
 * list of the goods chosen for it. Plus and minus taps in that nested list change quantities in
 * the group's selectList in place. After each change the shared GoodViewModel is told, and the
 * nested list is redrawn. Fixed groups (type 1) show a fixed label; others show progress against
 * minChoice.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import java.math.BigDecimal

class SetMealCartAdapter constructor(context: Context) :
    BaseQuickAdapter<GoodSetGroupModel, BaseViewHolder>(R.layout.item_set_group_cart) {

    /**
     * Scoped to the hosting activity, so each row and the rest of that activity share one
     * GoodViewModel instance.
     */
    private val viewModel: GoodViewModel =
        ViewModelProvider(
            context.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodViewModel::class.java)

    override fun convert(
        helper: BaseViewHolder,
        item: GoodSetGroupModel
    ) {
        helper.setText(R.id.tv_group_name, item.combinationName)
        val tvGroupSelection = helper.getView<TextView>(R.id.tv_group_selection)
        val tvGroupHasSelection = helper.getView<TextView>(R.id.tv_group_has_selection)
        val colorRes: Int
        // Type 1 marks a fixed group; it gets the fixed label and grey text, and the
        // selection-count text is cleared.
        if (item.type == 1) {
            tvGroupSelection.text = App.context.getString(R.string.set_stable_fix)
            tvGroupHasSelection.text = ""
            colorRes = R.color.color_666666
        } else {
            // Format arguments are the size of goodsList and minChoice, in that order.
            tvGroupSelection.text = App.context.getString(
                R.string.set_need_num_has_num,
                item.goodsList.size,
                item.minChoice
            )
            // Summed quantity is truncated to Int, so a fractional total such as 2.5 counts as 2.
            val selectedQty = item.selectList.map { it.goodsQty }
                .fold(BigDecimal.ZERO, { acc: BigDecimal, d: BigDecimal -> acc + d })
                .toInt()
            tvGroupHasSelection.text =
                App.context.getString(
                    R.string.set_has_num_still_num,
                    selectedQty,
                    item.minChoice - selectedQty
                )
            // Red while the group is still short of minChoice, grey once it is met; for example,
            // quantities 1 and 2 with minChoice 5 leave 2 remaining, so red.
            colorRes = if (item.minChoice - item.selectList.map { it.goodsQty }
                    .fold(BigDecimal.ZERO, { acc: BigDecimal, d: BigDecimal ->
                        acc + d
                    })
                    .toInt() != 0) {
                R.color.color_E64242
            } else {
                R.color.color_666666
            }
        }
        tvGroupSelection.setTextColor(ContextCompat.getColor(App.context, colorRes))

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_select_goods_detail)
        // A new inner adapter and layout manager are made on each bind, so the listener below
        // always captures this bind's item.
        val goodAdapter = SetMealCartGoodAdapter()
        recyclerView.adapter = goodAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Recycled rows keep their decorations, so adding one on every bind would stack the
        // spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpaceItemDecoration(10))
        }
        goodAdapter.setOnItemChildClickListener(
            { adapter, view, i ->
                when (view.id) {
                    R.id.iv_goods_plus -> {
                        // The tap is ignored when the row has no item at that position.
                        val good = goodAdapter.getItem(i) ?: return@setOnItemChildClickListener
                        // total selected quantity already reaches the group's choice count
                        if (item.selectList.map { it.goodsQty }
                                .fold(BigDecimal.ZERO, { acc: BigDecimal, d: BigDecimal ->
                                    acc + d
                                })
                                .toInt() == item.minChoice) {
                            // No change is made; the handler returns before the shared refresh at
                            // the end.
                            ToastUtil.show(
                                "已经超出可选数量",
                                recyclerView.context
                            )
                            return@setOnItemChildClickListener
                        }
                        // When isRepeat is 0, tapping plus on a good already selected is refused
                        // and the lists are refreshed.
                        if (item.isRepeat == 0) {
                            if (item.selectList.firstOrNull { it == good } != null) {
                                ToastUtil.show(
                                    "不可添加重复商品",
                                    recyclerView.context
                                )

                                viewModel.notifySetMealGoodsChanged()
                                goodAdapter.notifyDataSetChanged()
                                return@setOnItemChildClickListener
                            }
                        }
                        // Only goods with traceSourceSwitch 0 change here; for other values
                        // nothing is added, yet the refresh at the end still runs.
                        if (good.traceSourceSwitch == 0) {
                            val existGood = item.selectList.firstOrNull { it == good }
                            if (existGood != null) {
                                // Quantity and package count move together, so both reflect the
                                // same number of taps.
                                existGood.goodsQty += BigDecimal.ONE
                                existGood.goodsPackage++
                            } else {
                                // A good that is newly added starts at quantity 1 and package 1.
                                good.goodsQty = BigDecimal.ONE
                                good.goodsPackage = 1
                                item.selectList += good
                            }
                        }
                    }
                    R.id.iv_goods_minus -> {
                        val good = goodAdapter.getItem(i)
                        val existGood = item.selectList.firstOrNull { it == good }
                        if (existGood != null) {
                            // When no selected entry equals the tapped good, nothing changes and
                            // only the refresh runs.
                            existGood.goodsQty -= BigDecimal.ONE
                            existGood.goodsPackage--
                            if (existGood.goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                                item.selectList -= good
                            }
                        }
                    }
                    else -> return@setOnItemChildClickListener
                }
                // Reached after every plus or minus that did not return early, so the view model
                // and the nested rows see the new quantities.
                viewModel.notifySetMealGoodsChanged()
                goodAdapter.notifyDataSetChanged()
            }
        )
        // The nested list shows the group's selectList, not its goodsList.
        goodAdapter.setNewData(item.selectList)
    }

}
