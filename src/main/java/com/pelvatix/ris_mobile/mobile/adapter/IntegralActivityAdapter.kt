/*
 * Shows a list of events, each row holding two nested lists of that event's gifts: gifts with
 * presentType 9 go in the goods group and gifts with presentType 1 in the coupon group, each list
 * bound to a new IntegralDetailAdapter. searchEvents stores a keyword that narrows the event list,
 * and every later bind uses it again to narrow each event's nested gifts. Tapping a nested gift
 * passes its event and the tapped Gift to the scan callback supplied by the caller.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Event
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration

/**
 * <p>
 * 积分活动Adapter
 */
class IntegralActivityAdapter(private val app: AppCompatActivity, private val scan: (event: Event, gift: Gift) -> Unit) :
    BaseQuickAdapter<Event, BaseViewHolder>(R.layout.item_integral_activity_list) {
    /**
     * Fetched with the activity as owner, so this is the activity's IntegralViewModel instance,
     * and it is shared with every nested adapter for the exchange check.
     */
    private var viewModel =
        ViewModelProvider(app, ViewModelProvider.NewInstanceFactory()).get(IntegralViewModel::class.java)

    /**
     * Empty means no filter. It is set only by searchEvents and read in convert on every bind.
     */
    private var keyword = ""

    override fun convert(holder: BaseViewHolder, item: Event) {
        holder.setText(R.id.txt_integral_name, item.eventName)
        // A gift is listed when its presentType matches and, if a keyword is set, its concatTmp
        // contains the keyword; a null concatTmp counts as no match.
        val goodList = item.gifts.filter { if (keyword.isEmpty()) it.presentType == 9 else it.presentType == 9 && (it.concatTmp?.contains(keyword) ?: false) }
        val coupons = item.gifts.filter { if (keyword.isEmpty()) it.presentType == 1 else it.presentType == 1 && (it.concatTmp?.contains(keyword) ?: false) }
        val recyclerGood = holder.getView<RecyclerView>(R.id.recycler_integral_good)
        val recyclerCoupon = holder.getView<RecyclerView>(R.id.recycler_integral_coupon)
        // The goods group toggles on whether any goods matched; the coupon group below follows the
        // same rule.
        if (goodList.isEmpty()) {
            holder.setGone(R.id.group_goods, false)
        } else {
            holder.setGone(R.id.group_goods, true)
            val goodAdapter =
                IntegralDetailAdapter(viewModel)
            recyclerGood.adapter = goodAdapter
            recyclerGood.layoutManager = LinearLayoutManager(recyclerGood.context)
            // Rows are recycled, so without this check each rebind would add another spacing
            // decoration to the same RecyclerView.
            if (recyclerGood.itemDecorationCount == 0) {
                recyclerGood.addItemDecoration(SpaceItemDecoration(10))
            }
            goodAdapter.setNewData(goodList)
            goodAdapter.setOnItemClickListener { adapter, view, position ->
                onGiftClick(goodAdapter, this, item, adapter, view, position)
            }
        }

        if (coupons.isEmpty()) {
            holder.setGone(R.id.group_coupon, false)
        } else {
            holder.setGone(R.id.group_coupon, true)
            val couponAdapter =
                IntegralDetailAdapter(viewModel)
            recyclerCoupon.adapter = couponAdapter
            recyclerCoupon.layoutManager = LinearLayoutManager(recyclerCoupon.context)
            if (recyclerCoupon.itemDecorationCount == 0) {
                recyclerCoupon.addItemDecoration(SpaceItemDecoration(10))
            }
            couponAdapter.setNewData(coupons)
            couponAdapter.setOnItemClickListener { adapter, view, position ->
                onCouponClick(couponAdapter, this, item, adapter, view, position)
            }
        }
    }

    private fun onGiftClick(
        integralDetailAdapter: IntegralDetailAdapter, integralActivityAdapter: IntegralActivityAdapter,
        event: Event,
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {

        // position indexes the nested adapter's own data, so the Gift comes from the filtered list
        // shown in this row.
        val data = integralDetailAdapter.data[position]

        integralActivityAdapter.scan(event, data)
    }


    private fun onCouponClick(
        integralDetailAdapter: IntegralDetailAdapter, integralActivityAdapter: IntegralActivityAdapter,
        event: Event,
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {

        val data = integralDetailAdapter.data[position]

        integralActivityAdapter.scan(event, data)

    }

    fun searchEvents(content: String, list: List<Event>) {

        keyword = content

        // An empty keyword restores the full list as given.
        if (keyword.isEmpty()) {
            setNewData(list)
            return
        }

        val result = arrayListOf<Event>()

        // An event stays if any of its gifts matches, whatever its presentType. For example, with
        // keyword "tea", gifts "green tea" (type 9) and "cup" keep the event, and its row then
        // lists only "green tea". If only a gift of another type matched, both groups are hidden.
        list.forEach {
            val find = it.gifts.find { gift ->
                gift.concatTmp?.contains(keyword) ?: false
            }
            if (find != null) {
                result.add(it)
            }
        }
        setNewData(result)
    }

}
